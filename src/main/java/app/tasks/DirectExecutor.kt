package app.tasks

import java.util.concurrent.Executor

/** Runs each command right away on the calling thread. */
internal object DirectExecutor : Executor {
    /**
     * Completion listeners run on whichever thread completes the task, with no thread switch.
     */
    override fun execute(runnable: Runnable): Unit = runnable.run()
}
