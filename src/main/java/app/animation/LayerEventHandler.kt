package app.animation

import android.content.Context
import android.widget.FrameLayout

/**
 * A story layer that reports its taps to the story through onLayerEvent.
 */
class LayerEventHandler(context: Context) : FrameLayout(context) {
    var onLayerEvent: () -> Unit = {}

    /** The view the layer's fade animates, and the fade's full length. */
    @JvmField
    var targetView: android.view.View = this

    @JvmField
    var animationDuration: Long = 300L

    companion object {
        @JvmField
        val initMarker = 0

        @JvmStatic
        fun handle(handler: LayerEventHandler) {
            handler.onLayerEvent()
        }
    }
}
