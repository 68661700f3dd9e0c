// Stands in for play-services-ads' obfuscated internal la3 (the future jf0.w0 hands back).
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public class la3 extends FutureTask<Void> {

    la3(Runnable task) {
        super(task, null);
    }
}
