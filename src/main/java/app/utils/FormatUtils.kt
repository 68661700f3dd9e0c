/*
 * Formats byte counts and millisecond durations as short display strings.
 */
package app.utils

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * With format "0.00", 1572864 is at least 1 MB and under 1 GB, so it shows as "1.50 MB"; anything
 * under 1 MB, even 0, is shown in KB.
 */
fun formatSize(value: Long, format: String): String {
    val df: NumberFormat = DecimalFormat(format)
    val size = value.toDouble()
    val kb = 1024.0
    val mb = kb * 1024
    val gb = mb * 1024
    val tb = gb * 1024
    return when {
        size < mb -> df.format(size / kb) + " KB"
        size < gb -> df.format(size / mb) + " MB"
        size < tb -> df.format(size / gb) + " GB"
        else -> df.format(size / tb) + " TB"
    }
}


/**
 * 3725000 ms gives 3725 s, so "01:02:05"; with no full hour, 125000 ms gives "02:05".
 */
fun formatDuration(durationMs: Long): String {
    val totalSeconds = durationMs / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60 % 60).toInt()
    val hours = totalSeconds / 3600
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}
