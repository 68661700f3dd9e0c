/*
 * Measures how far a scrollable view is from its top or bottom edge, in pixels. ScrollView uses
 * its exact scroll position. ListView and RecyclerView estimate the distance by multiplying the
 * number of rows outside the visible range by one visible row's height, so it is exact only when
 * rows share one height. A null view, an unsupported view, an empty list or a missing adapter
 * gives 0.
 */
package app.scroll

import android.view.View
import android.widget.ListView
import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

class ScrollOffsetCalculator {

    fun getScrollOffset(view: View?, top: Boolean): Int {
        if (view == null) {
            return 0
        }

        // Check for ScrollView first before ListView
        if (view is ScrollView) {
            return if (top) {
                view.scrollY // Offset from the top
            } else {
                val child = view.getChildAt(0)
                // Example: a 2000 px child in an 800 px view scrolled to 1000 leaves 2000 - 1800 =
                // 200 px below.
                val bottomDetector = child.bottom - (view.height + view.scrollY)
                bottomDetector // Offset from the bottom
            }
        }

        if (view is ListView && view.childCount > 0) {
            val adapter = view.adapter ?: return 0
            if (top) {
                val listTop = view.getChildAt(0)
                val position = view.firstVisiblePosition
                // Example: first visible position 5, row height 100 and child top -30 give 500 +
                // 30 = 530.
                return position * listTop.height - listTop.top
            } else {
                val listBottom = view.getChildAt(view.childCount - 1)
                val position = adapter.count - view.lastVisiblePosition - 1
                // Example: 20 items with last visible position 14 leave 5 rows below; at height
                // 100 with bottom 850 in an 800 px view this gives 500 + 50 = 550.
                return position * listBottom.height + listBottom.bottom - view.height
            }
        }

        // Check for RecyclerView

        if (view is RecyclerView && view.childCount > 0) {
            val manager = view.layoutManager
            val adapter = view.adapter ?: return 0
            if (top) {
                val recycleTop = view.getChildAt(0)
                val position = view.getChildAdapterPosition(recycleTop)
                return position * manager!!.getDecoratedMeasuredHeight(recycleTop) -
                        manager.getDecoratedTop(recycleTop)
            } else {
                val recycleBottom = view.getChildAt(view.childCount - 1)
                val position = adapter.itemCount - view.getChildAdapterPosition(recycleBottom) - 1
                return (position * manager!!.getDecoratedMeasuredHeight(recycleBottom) +
                        manager.getDecoratedBottom(recycleBottom)) - view.height
            }

        }

        // If no match, return 0 (no scrolling offset)
        return 0
    }
}
