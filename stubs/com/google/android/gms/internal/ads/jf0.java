// Stands in for play-services-ads' obfuscated internal jf0 (its shared background executor), as
// app/util/BackgroundTask calls it: jf0.a.w0(runnable) runs the task on a background thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class jf0 {

    public static final jf0 a = new jf0();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public la3 w0(Runnable task) {
        la3 future = new la3(task);
        executor.execute(future);
        return future;
    }
}
