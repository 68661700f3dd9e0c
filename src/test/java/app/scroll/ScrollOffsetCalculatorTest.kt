/*
 * Builds a RecyclerView and a ListView with the same 50 rows of 100 px and lays each out in a 400
 * x 1000 column under a 100 px view. ScrollOffsetCalculator must then report the same offset for
 * both.
 */
package app.scroll

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What is left below a list of 50 rows, 100 px each, shown 900 px high under a 100 px bar. */
@RunWith(RobolectricTestRunner::class)
class ScrollOffsetCalculatorTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun row() = View(context)

    /**
     * Measures and lays out the column exactly 400 x 1000, so the list sits at top 100 with height
     * 900 and has created and placed its visible rows before the offset is read.
     */
    private fun belowABar(list: View): View {
        val screen = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        screen.addView(View(context), LinearLayout.LayoutParams(400, 100))
        screen.addView(list, LinearLayout.LayoutParams(400, 900))
        screen.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 400, 1000)
        return list
    }

    @Test
    fun theOffsetLeftBelowCountsTheRowsPastTheLastShownOne() {
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(row().apply { layoutParams = RecyclerView.LayoutParams(400, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 50
            }
        }
        val list = ListView(context).apply {
            // With no divider, ListView rows sit exactly 100 px apart, matching the RecyclerView
            // rows.
            dividerHeight = 0
            adapter = object : BaseAdapter() {
                override fun getCount() = 50
                override fun getItem(position: Int) = position
                override fun getItemId(position: Int) = position.toLong()
                // Reuses convertView when one is given, so recycled rows keep their 100 px params.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
                    convertView ?: row().apply { layoutParams = AbsListView.LayoutParams(400, 100) }
            }
        }
        val calculator = ScrollOffsetCalculator()
        // 50 rows x 100 px = 5000 px of content, minus the 900 px shown, leaves 4100; the 100 px
        // bar above the list must not enter the result.
        assertEquals(5000 - 900, calculator.getScrollOffset(belowABar(recycler), false))
        assertEquals(5000 - 900, calculator.getScrollOffset(belowABar(list), false))
    }
}
