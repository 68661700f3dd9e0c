/*
 * Turns raw touch events on a View into tap, double-tap and scroll callbacks that subclasses
 * override. onTouch records each touch-down time, passes every event to onTouchEventReceived, then
 * feeds it to a GestureDetector. The detector's inner handler calls back into the outer class and
 * reads the same lastTouchTime to filter single taps.
 */
package touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class GestureTouchListener(ctx: Context) : View.OnTouchListener {
    private var lastTouchTime: Long
    private val gestureDetector: GestureDetector

    open fun onSingleTap() {
    }

    open fun onDoubleTapDetected(e: MotionEvent) {
    }

    open fun onScrolled(e1: MotionEvent, e2: MotionEvent) {
    }

    open fun onTouchEventReceived(e: MotionEvent) {
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis()
        }
        onTouchEventReceived(motionEvent)

        // The detector's result tells the view whether the event was consumed.
        return gestureDetector.onTouchEvent(motionEvent)
    }

    init {
        lastTouchTime = System.currentTimeMillis()
        gestureDetector = GestureDetector(ctx, GestureHandler())
    }

    inner class GestureHandler : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true here lets the detector keep tracking the gesture so it can later report
         * taps and scrolls.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleTapDetected(e)
            return true
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            onScrolled(e1, e2)
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Only counts as a single tap when confirmed shortly after the last touch-down
            if (System.currentTimeMillis() - lastTouchTime < 400) {
                // For example, a down at 1000 ms confirmed at 1300 ms gives 300, so this runs,
                // while confirmation at 1450 ms is ignored.
                onSingleTap()
            }
            return super.onSingleTapConfirmed(e)
        }
    }
}
