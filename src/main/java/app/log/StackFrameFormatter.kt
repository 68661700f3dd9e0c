/*
 * Timber tree that suppresses debug and warning logs and appends the caller's line number to each
 * tag.
 */
package app.log

import android.util.Log
import timber.log.Timber

class StackFrameFormatter : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String {
        return String.format("C:%s:%s", super.createStackElementTag(element), element.lineNumber)
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Debug and warning messages are filtered out.
        return priority != Log.DEBUG && priority != Log.WARN
    }
}
