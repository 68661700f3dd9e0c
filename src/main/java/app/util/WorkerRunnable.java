package app.util;

/** Runs a task's work on the thread that picks it up, recording that thread on the task. */
final class WorkerRunnable implements Runnable {

    private final BackgroundTask task;

    WorkerRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BackgroundTask.setWorkerThread(task, Thread.currentThread());
        task.doWork();
    }
}
