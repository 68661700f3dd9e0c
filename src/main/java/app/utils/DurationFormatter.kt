package app.utils

import android.content.Context
import android.text.format.DateUtils

/** Time values as the lists show them, and the app's time units. */
object DurationFormatter {
    /** Milliseconds in one unit of the sleep timer lists (their values are minutes). */
    const val UNIT_MILLIS = 60_000L

    /** Away this long, a return to the app counts as a new session. */
    private const val SESSION_TIMEOUT_MILLIS = 30 * 60_000L

    @JvmStatic
    fun millisPerUnit(): Long = UNIT_MILLIS

    @JvmStatic
    fun unitMillis(): Long = UNIT_MILLIS

    @JvmStatic
    fun sessionTimeout(): Long = SESSION_TIMEOUT_MILLIS

    /** A play length in milliseconds as MM:SS, or HH:MM:SS from one hour. */
    @JvmStatic
    fun format(durationMs: Long): String = formatDuration(durationMs)

    /** The day of [time] relative to now: "Today", "Yesterday", "3 days ago" or the date. */
    @JvmStatic
    fun format(time: Long, context: Context): String = formatLastUpdated(time, context)

    @JvmStatic
    fun formatLastUpdated(time: Long, context: Context): String =
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
}
