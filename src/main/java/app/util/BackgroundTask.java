/*
 * Subclasses supply doWork; submit passes one runnable bound to this task to jf0.a.w0, and
 * setWorkerThread records the running thread.
 */
package app.util;

import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.la3;

public abstract class BackgroundTask {
    /**
     * Volatile, so a thread set by setWorkerThread is visible to other threads without locking.
     */
    private volatile Thread workerThread;

    // Records the thread that runs this task's work.
    static void setWorkerThread(BackgroundTask task, Thread thread) {
        task.workerThread = thread;
    }

    public abstract void doWork();

    /**
     * Built once per task, so repeated submit calls reuse this runnable.
     */
    private final Runnable worker = new WorkerRunnable(this);

    public la3 submit() {
        return jf0.a.w0(worker);
    }
}
