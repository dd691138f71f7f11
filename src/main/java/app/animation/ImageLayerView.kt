/*
 * Sizes and places an image layer inside the safe frame, adds its image view on the first layout
 * and fades the layer in when it is shown.
 */
package app.animation

import android.content.Context
import android.widget.ImageView

/**
 * An image layer; onLayerLoad runs once its image has loaded or failed.
 */
internal class ImageLayerView(context: Context) : LayerView(context) {
    val imageView = ImageView(context)

    override fun show() {
        LayerView.playAnimation(this, null)
    }

    override fun updateLayout(safeFrame: SafeFrame) {
        // Width and height are percents of the safe frame: a width of 50 in a frame 1080 pixels
        // wide gives 540 pixels.
        val params = LayoutParams(
            (peltedorLayerItem.width / 100f * safeFrame.width()).toInt(),
            (peltedorLayerItem.height / 100f * safeFrame.height()).toInt()
        )
        LayerView.applyPosition(params, peltedorLayerItem.x, peltedorLayerItem.y, safeFrame.offsetX(), safeFrame.offsetY())
        layoutParams = params
        rotation = peltedorLayerItem.rotation
        // The image is added only while it has no parent, so repeated layouts don't add it twice.
        if (imageView.parent == null) addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun reset() {
        // This detaches the image too, so the next updateLayout adds it again.
        removeAllViews()
    }
}
