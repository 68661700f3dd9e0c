/*
 * Checks that formatSize picks KB or MB with the given decimal pattern, and that formatDuration
 * adds an hour field only past 59:59.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatUtilsTest {
    @Test
    fun sizeAndDurationPickTheirUnit() {
        assertEquals("0.50 KB", formatSize(512, "0.00"))
        assertEquals("1.50 MB", formatSize(1536L * 1024, "0.00"))
        assertEquals("01:02:05", formatDuration(3_725_000))
        assertEquals("59:59", formatDuration(3_599_000))
    }
}
