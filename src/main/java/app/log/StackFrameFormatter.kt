package app.log

import android.util.Log
import kg.a_2

class StackFrameFormatter : a_2.a_3() {
    override fun l(element: StackTraceElement): String {
        // Output is "C:", then the parent's result, then the frame's line number, separated by
        // colons.
        return String.format("C:%s:%s", super.l(element), element.lineNumber)
    }

    override fun i(tag: String?, priority: Int): Boolean {
        // Debug and warning messages are filtered out.
        return priority != Log.DEBUG && priority != Log.WARN
    }
}
