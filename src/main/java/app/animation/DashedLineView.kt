/*
 * Draws one vertical dashed line along the view's left edge, from the top to the measured height.
 * The paint and dash length are lazy, so they capture strokeWidth and color when onDraw first
 * runs.
 */
package app.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class DashedLineView(context: Context) :
    View(context) {
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The path is rebuilt on each draw so it follows the current measured height.
        linePath.apply {
            reset()
            moveTo(0f, 0f)
            lineTo(0f, measuredHeight.toFloat())
        }

        canvas.drawPath(linePath, paint)
    }

    /**
     * Set this before the first draw; later changes do not reach the lazily built paint or dash
     * length.
     */
    var strokeWidth = 0f

    var color = Color.BLACK

    private val linePath = Path()

    /**
     * For example, a strokeWidth of 2 gives dashes of 8 and gaps of 6.4.
     */
    private val dashEffectLength by lazy {
        strokeWidth * 4f
    }

    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.strokeWidth
            color = this@DashedLineView.color
            // Dashes of four stroke widths, gaps of 80% of a dash.
            pathEffect = DashPathEffect(floatArrayOf(dashEffectLength, dashEffectLength * 0.8f), 0f)
        }
    }

}
