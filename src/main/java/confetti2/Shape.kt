/*
 * Draws one confetti piece of the given size on a Canvas at the local origin, so its placement
 * comes from the canvas's current transform. Each painter is reached through its shared companion
 * instance.
 */
package confetti2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

interface Shape {
    fun draw(canvas: Canvas, paint: Paint, size: Float)

    class RectPainter : Shape {
        companion object {
            val instance = RectPainter()
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    class OvalPainter : Shape {
        companion object {
            val instance = OvalPainter()
            /**
             * One RectF, set afresh on each draw, avoids allocating per frame.
             */
            private val rect = RectF()
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            rect.set(0f, 0f, size, size)
            canvas.drawOval(rect, paint)
        }
    }
}
