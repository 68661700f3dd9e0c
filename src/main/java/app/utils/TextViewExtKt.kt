/*
 * Adds view-sizing helpers and turns chosen substrings of a TextView's text into clickable,
 * underlined links.
 */
package app.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Each link text is searched for starting just after the previous match, so links must be passed
 * in the order they appear. In "Terms and Privacy", passing Terms then Privacy links both, but
 * Privacy then Terms leaves Terms unlinked. A text that is not found resets the search to the
 * start.
 */
fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    val clickableLinks = SpannableString(text)
    var lastIndexOf = -1
    for (linkPair in links) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Collapses the selection to the start so the tapped span is no longer
                // highlighted, then runs the caller's listener.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                linkPair.second.onClick(view)
            }

            override fun updateDrawState(drawState: TextPaint) {
                // Draws each span in the theme's link color, underlined.
                drawState.color = drawState.linkColor
                drawState.isUnderlineText = true
            }
        }
        lastIndexOf = text.toString().indexOf(linkPair.first, lastIndexOf + 1)
        if (lastIndexOf >= 0) clickableLinks.setSpan(clickableSpan, lastIndexOf, lastIndexOf + linkPair.first.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, the spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(clickableLinks, TextView.BufferType.SPANNABLE)
}

fun View.setMatchParent() {
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    // Reassigning layoutParams to itself makes the view request a new layout.
    layoutParams = layoutParams
}

// A negative size counts as unchanged when deciding whether to update the layout params.
fun View.setSize(newWidth: Int, newHeight: Int) {
    val oldWidth = layoutParams.width
    val oldHeight = layoutParams.height
    // For example, setSize(-1, 200) on a 100x100 view keeps width 100, sets height 200 and
    // triggers a relayout, while setSize(100, -1) changes nothing.
    val hasChanged =
        (if (newWidth >= 0) newWidth else oldWidth) != layoutParams.width ||
                (if (newHeight >= 0) newHeight else oldHeight) != layoutParams.height
    if (hasChanged) {
        layoutParams.width = if (newWidth >= 0) newWidth else oldWidth
        layoutParams.height = if (newHeight >= 0) newHeight else oldHeight
        layoutParams = layoutParams
    }
}
