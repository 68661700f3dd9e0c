package jd

import android.content.Context
import com.elrero.videoplayer.R

/** "1 video" or "N videos". */
fun formatCount(context: Context, count: Int): String =
    context.getString(if (count > 1) R.string._videos else R.string._video, count)
