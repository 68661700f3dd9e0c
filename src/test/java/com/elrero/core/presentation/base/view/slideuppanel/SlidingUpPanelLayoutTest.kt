/*
 * Drives a 1000 x 2000 SlidingUpPanelLayout with a 200 px panel height through setPanelState and
 * through simulated drags. It checks the panel view's top and the states the listener reports.
 * setUp adds the main content first and the sliding panel second, then measures and lays out once.
 * settle advances the main looper by a second so each settling animation ends before positions are
 * read.
 */
package com.elrero.core.presentation.base.view.slideuppanel

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SlidingUpPanelLayoutTest {

    private lateinit var layout: SlidingUpPanelLayout
    private lateinit var panel: View
    /**
     * Every newState from onPanelStateChanged, in order.
     */
    private val states = mutableListOf<PanelState?>()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        layout = SlidingUpPanelLayout(context)
        val fill = ViewGroup.LayoutParams.MATCH_PARENT
        layout.addView(FrameLayout(context), ViewGroup.LayoutParams(fill, fill))
        panel = FrameLayout(context)
        layout.addView(panel, ViewGroup.LayoutParams(fill, fill))
        layout.setPanelHeight(200)
        layout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) = Unit
            override fun onPanelStateChanged(panel: View, previousState: PanelState?, newState: PanelState?) {
                states += newState
            }
        })
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 1000, 2000)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun panelMovesBetweenHiddenCollapsedAndExpanded() {
        // Collapsed top = 2000 height - 200 panel height = 1800. Expanded is 0, and hidden is
        // 2000, fully below the bottom.
        assertEquals(1800, panel.top)

        layout.setPanelState(PanelState.EXPANDED)
        settle()
        assertTrue(layout.isPanelExpanded())
        assertEquals(0, panel.top)
        // A programmatic expand is reported as DRAGGING while it moves, then EXPANDED.
        assertEquals(listOf(PanelState.DRAGGING, PanelState.EXPANDED), states)

        layout.setPanelState(PanelState.HIDDEN)
        settle()
        assertTrue(layout.isPanelHidden())
        assertEquals(2000, panel.top)

        layout.setPanelState(PanelState.COLLAPSED)
        settle()
        assertEquals(PanelState.COLLAPSED, layout.panelState)
        assertEquals(1800, panel.top)
    }

    @Test
    fun dragUpExpandsAndLockedPanelStays() {
        // Starts at y 1900, inside the 1800 to 2000 collapsed strip, and ends at 700.
        drag(1900f, 700f)
        settle()
        assertEquals(PanelState.EXPANDED, layout.panelState)
        assertEquals(0, panel.top)

        layout.setPanelState(PanelState.COLLAPSED)
        settle()
        layout.setLockDrag(true)
        states.clear()
        drag(1900f, 700f)
        settle()
        // With the drag locked, the same gesture leaves the panel collapsed and reports no state
        // at all.
        assertFalse(layout.isPanelExpanded())
        assertEquals(emptyList<PanelState?>(), states)
    }

    /**
     * Sends a down at fromY, ten moves at equal steps 50 ms apart and an up at toY at 600 ms, all
     * at x 500 with a shared down time. From 1900 to 700 each move rises 120 px.
     */
    private fun drag(fromY: Float, toY: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) {
            val e = MotionEvent.obtain(down, down + t, action, 500f, y, 0)
            layout.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, fromY, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10, i * 50L)
        send(MotionEvent.ACTION_UP, toY, 600)
    }
}
