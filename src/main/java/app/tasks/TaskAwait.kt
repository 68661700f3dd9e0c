package app.tasks

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes, without blocking a thread.
 *
 * @param [T] the type of the task
 * @return the task's result
 */
suspend fun <T> Task<T>.await() : T =
    awaitInternal(null)

/**
 * Main implementation for [await].
 *
 * @param [cancellationToken] not used
 * @throws CancellationException if the task was cancelled
 *
 * @return the task's result
 */
private suspend fun <T> Task<T>.awaitInternal(cancellationToken: CancellationToken?): T {
    // An already finished task is answered at once, without registering a listener.
    if (isComplete) {
        val e = this.exception
        return if (e == null) {
            if (this.isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                this.result
            }
        } else {
            // A stored exception is checked before the cancel flag, so failures are rethrown as
            // they are.
            throw e
        }
    }

    // The listener resumes the coroutine on the task's completing thread. The continuation resumes
    // only once.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor) { task ->
            val e = task.exception
            if (e == null) {
                if (task.isCanceled) {
                    // A cancelled task cancels the coroutine, so the caller gets
                    // CancellationException.
                    cont.cancel()
                } else {
                    cont.resume(task.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        }
    }
}
