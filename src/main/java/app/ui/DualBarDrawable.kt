/*
 * Draws a horizontal progress bar. A full-width rounded track is drawn with backPaint, then a
 * rounded fill bounds.width() * fillFraction wide is drawn with frontPaint; both are gap pixels
 * tall and centered vertically. The fill's gradient is rebuilt from startColor and endColor only
 * in updateShader, which onBoundsChange calls. Color changes made later therefore show only after
 * updateShader runs again.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class DualBarDrawable : Drawable(), Drawable.Callback {
    var startColor: Int = 0
    var endColor: Int = 0
    var cornerRadius: Float = 0f
    var barHeight: Float = 0f
    var gap: Float = 0f

    val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rect = RectF()

    // Fill fraction (progress).
    var fillFraction = 0.9f

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // Background track, full width, vertically centered
        rect.set(0f, (bounds.height() / 2f) - (gap / 2f), bounds.width().toFloat(), (bounds.height() / 2f) + gap / 2f)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backPaint)

        // Filled part (progress), drawn over the track
        rect.set(0f, (bounds.height() / 2f) - (gap / 2f), bounds.width() * fillFraction, (bounds.height() / 2f) + gap / 2f)
        // With bounds 200x20, gap 8 and fillFraction 0.9, both rects span y 6 to 14 and the fill
        // ends at x 180, relative to the translated origin.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, frontPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        backPaint.alpha = alpha
        frontPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backPaint.colorFilter = colorFilter
        frontPaint.colorFilter = colorFilter
    }


    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    public override fun onBoundsChange(bounds: Rect) {
        updateShader(bounds)
    }

    // Horizontal gradient across the bounds for the filled bar
    fun updateShader(bounds: Rect) {
        // The gradient spans the full width with CLAMP, so a fill at 0.5 shows only the colors
        // from startColor to the midpoint blend and never reaches endColor.
        val shader = LinearGradient(
            0f, bounds.exactCenterY(),
            bounds.width().toFloat(), bounds.exactCenterY(),
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        frontPaint.shader = shader
    }

    /**
     * Truncates barHeight, so 12.7 reports 12.
     */
    override fun getIntrinsicHeight(): Int = barHeight.toInt()

    /**
     * Turns an invalidation from a child drawable that uses this one as its callback into a redraw
     * of this drawable.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }
}
