// Stands in for the pattern lock view of com.itsxtt:pattern-lock (not served here): a 3x3 grid of
// dots, numbered 0 to 8 row by row. A drag joins the dots it passes through, each once, and on
// lift the listener gets their numbers in order; its answer colours the pattern as right or wrong
// until the grid clears.
package com.itsxtt.patternlock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnPatternListener {
        /** The cells drawn, in order; true when the pattern is accepted. */
        fun onComplete(ids: ArrayList<Int>): Boolean
    }

    private var listener: OnPatternListener? = null
    private val selected = ArrayList<Int>()
    private var lastX = 0f
    private var lastY = 0f
    private var drawing = false
    private var result: Boolean? = null
    private val clear = Runnable { reset() }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    fun setOnPatternListener(listener: OnPatternListener) {
        this.listener = listener
    }

    private val cellSize get() = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 3f
    private fun centerX(cell: Int) = paddingLeft + (cell % 3 + 0.5f) * cellSize
    private fun centerY(cell: Int) = paddingTop + (cell / 3 + 0.5f) * cellSize

    /** The cell whose hit circle holds the point, or -1. */
    private fun cellAt(x: Float, y: Float): Int {
        for (cell in 0 until 9) {
            if (hypot(x - centerX(cell), y - centerY(cell)) <= cellSize * 0.35f) return cell
        }
        return -1
    }

    /** Selects every new cell on the way from the last point to ([x], [y]). */
    private fun passTo(x: Float, y: Float) {
        val steps = maxOf(1, (hypot(x - lastX, y - lastY) / (cellSize / 8f)).toInt())
        for (i in 1..steps) {
            val cell = cellAt(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps)
            if (cell >= 0 && cell !in selected) selected += cell
        }
        lastX = x
        lastY = y
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || cellSize <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(clear)
                reset()
                drawing = true
                lastX = event.x
                lastY = event.y
                passTo(event.x, event.y)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (drawing) passTo(event.x, event.y)
            MotionEvent.ACTION_UP -> if (drawing) {
                passTo(event.x, event.y)
                drawing = false
                if (selected.isEmpty()) {
                    reset()
                } else {
                    result = listener?.onComplete(ArrayList(selected))
                    postDelayed(clear, CLEAR_DELAY_MS)
                }
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
        invalidate()
        return true
    }

    private fun reset() {
        selected.clear()
        drawing = false
        result = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = cellSize
        if (size <= 0f) return
        val color = when (result) {
            true -> Color.rgb(0x43, 0xA0, 0x47)
            false -> Color.rgb(0xE5, 0x39, 0x35)
            null -> Color.WHITE
        }
        linePaint.color = color
        linePaint.strokeWidth = size * 0.06f
        for (i in 1 until selected.size) {
            canvas.drawLine(centerX(selected[i - 1]), centerY(selected[i - 1]), centerX(selected[i]), centerY(selected[i]), linePaint)
        }
        if (drawing && selected.isNotEmpty()) {
            canvas.drawLine(centerX(selected.last()), centerY(selected.last()), lastX, lastY, linePaint)
        }
        for (cell in 0 until 9) {
            dotPaint.color = if (cell in selected) color else Color.GRAY
            canvas.drawCircle(centerX(cell), centerY(cell), size * if (cell in selected) 0.12f else 0.08f, dotPaint)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(clear)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val CLEAR_DELAY_MS = 1000L
    }
}
