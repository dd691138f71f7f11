/*
 * Draws a ring-shaped progress indicator: a full background circle with a progress arc over it,
 * both stroked 12 px wide. The geometry is computed in onSizeChanged and only read in onDraw, and
 * any change to progress or max triggers a redraw. The two colors come from the CircleProgressBar
 * styled attributes at indices 0 and 1, and each defaults to light gray.
 */
package com.pelmevio.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelmevio.us.R

class CircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The progress that fills the ring; 1 by default, so progress reads as a fraction.
     */
    var max: Int = 1
        set(value) {
            field = value
            invalidate()
        }

    private var stepCount: Int = 1
    /**
     * Both paints use this width, and onSizeChanged uses it as the inset from the view's edge.
     */
    private val strokeWidth = 6 * 2f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private val circlePaint = Paint().apply {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0)) {
            color = getColor(0, Color.LTGRAY)
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
            isAntiAlias = true
        }
    }

    private val arcPaint = Paint().apply {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0)) {
            color = getColor(1, Color.LTGRAY)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(10F)
            strokeWidth = this@CircleProgressBar.strokeWidth
            isAntiAlias = true
        }
    }

    private val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        // Angle 270 is the top of the circle and a positive sweep runs clockwise. With progress
        // 0.25 and max 1, the arc covers 90 degrees, from 12 to 3 o'clock. useCenter false draws
        // only the stroke.
        canvas.drawArc(arcBounds, 270F, 360 * progress / max, false, arcPaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only the width sets the radius. For w=200 and h=300, the center is (100, 150), the
        // radius is 88, and the arc bounds span 12..188 across and 62..238 down.
        centerX = (w / 2f)
        centerY = (h / 2f)
        // Inset by the stroke width so the ring stays inside the view
        radius = centerX - strokeWidth

        val arcDiameter: Float = radius * 2

        arcBounds.set(centerX - arcDiameter / 2, centerY - arcDiameter / 2,
                centerX + arcDiameter / 2, centerY + arcDiameter / 2
        )

        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Colors the ring and the arc alike. There is no invalidate here, so the change appears on the
     * next redraw.
     */
    fun setFillColor(color: Int) {
        arcPaint.color = color
        circlePaint.color = color
    }

    fun setFinishedStrokeColor(color: Int) {
        arcPaint.color = color
        invalidate()
    }

    /**
     * The unit the record dialog counts in (100 for steps).
     */
    fun setStepCount(count: Int) {
        stepCount = count
    }
}
