/*
 * Rebuilds a clip path from the view's current size on every draw, draws the image through it,
 * then strokes the border after the clip is removed, so the rounding never cuts the border.
 */
package com.elrero.core.presentation.base.view.rounded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elrero.videoplayer.R

/**
 * An image clipped to rounded corners (riv_corner_radius), or to an oval (riv_oval), with an
 * optional border (riv_border_width, riv_border_color).
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var cornerRadius = 0f
    private var oval = false
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        // Without XML attributes every value keeps its default, zero radius, no oval and no
        // border, so the view draws like a plain image view.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
            cornerRadius = ta.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
            oval = ta.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
            borderPaint.strokeWidth = ta.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
            borderPaint.color = ta.getColor(R.styleable.RoundedImageView_riv_border_color, 0)
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // When both are set, the oval shape wins over the corner radius.
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        // Saving and restoring confines the clip to the image drawing only.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderPaint.strokeWidth > 0f) {
            // The stroke is centred on its path, so the bounds shrink by half its width to keep
            // the border inside the view: a 4 px border insets 2 px on each side.
            val inset = borderPaint.strokeWidth / 2
            bounds.inset(inset, inset)
            if (oval) {
                canvas.drawOval(bounds, borderPaint)
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
            }
        }
    }
}
