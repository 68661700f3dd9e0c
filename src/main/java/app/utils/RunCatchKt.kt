/*
 * Runs blocks while catching any Throwable and logging it with Timber. The variants return null,
 * return nothing, or pass the error to a callback.
 */
package app.utils

fun <T> runCatch(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        timber.log.Timber.e("runCatch error $e")
        null
    }
}

fun runCatchUnit(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        timber.log.Timber.e("runCatch error $e")
    }
}

fun runCatchOrElse(block: () -> Unit, exception: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        timber.log.Timber.e("runCatch error $e")
        exception(e)
    }
}
