/*
 * Picks the singular song string when the count is at most 1, so zero and negatives read "0 song",
 * and fills in the number.
 */
package format

import android.content.Context
import com.elrero.videoplayer.R

object ItemCountFormatter {
    /** "1 song" or "N songs". */
    @JvmStatic
    fun format(context: Context, count: Int): String =
        context.getString(if (count > 1) R.string._songs else R.string._song, count)
}
