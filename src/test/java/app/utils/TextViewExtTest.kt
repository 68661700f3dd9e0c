/*
 * Exercises two View extensions. setSize leaves a side of the existing layout params unchanged
 * when its argument is negative. setClickableLinks adds a ClickableSpan for a pair only when that
 * pair's text occurs in the view's text.
 */
package app.utils

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewExtTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aNegativeSizeKeepsThatSide() {
        val view = View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 200) }
        view.setSize(-1, 300)
        assertEquals(100, view.layoutParams.width)
        assertEquals(300, view.layoutParams.height)
    }

    @Test
    fun aLinkTextThatIsNotThereStaysPlain() {
        val view = TextView(context).apply { text = "Language: English" }
        view.setClickableLinks("French" to View.OnClickListener {}, "English" to View.OnClickListener {})
        val text = view.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Only "English" is found, starting at index 10 after "Language: "; "French" adds no span.
        assertEquals(listOf(10), spans.map { text.getSpanStart(it) })
    }
}
