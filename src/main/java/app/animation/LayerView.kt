/*
 * Base of the layer views: each keeps its layer item, shows itself, lays out against a SafeFrame
 * and resets. The companion fades a view in and turns a position into margins.
 */
package app.animation

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import app.product.PeltedorLayerItem

/**
 * Base of the views that draw one story layer.
 */
internal abstract class LayerView(context: Context) : FrameLayout(context) {
    /**
     * Must be set before updateLayout reads it, or the access throws.
     */
    lateinit var peltedorLayerItem: PeltedorLayerItem

    var onLayerLoad: () -> Unit = {}

    abstract fun show()

    abstract fun updateLayout(safeFrame: SafeFrame)

    abstract fun reset()

    fun createGradientDrawable(color: Int, cornerRadius: Float) = GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius
    }

    companion object {
        /** Fades the layer in; onEnd runs when it is fully shown. */
        fun playAnimation(view: LayerView, onEnd: (() -> Unit)?) {
            // Starting from transparent makes the fade run again even if the view was already
            // shown.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(300L).withEndAction { onEnd?.invoke() }.start()
        }

        fun applyPosition(params: LayoutParams, x: Float, y: Float, offsetX: Float, offsetY: Float) {
            // The sum is truncated toward zero: x 10.7 with an offset of 5 gives a margin of 15.
            params.leftMargin = (x + offsetX).toInt()
            params.topMargin = (y + offsetY).toInt()
        }
    }
}
