package app.animation

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The story screen's layer container; present adds a layer view over the story, fading it in when
 * animate is true.
 */
class PanelHost(context: Context) : FrameLayout(context) {

    fun present(layer: View, animate: Boolean = true) {
        if (layer.parent == null) addView(layer)
        if (animate) {
            layer.alpha = 0f
            layer.animate().alpha(1f).setDuration(200L).start()
        }
    }

    companion object {
        /** present with defaults: bit 2 of defaults keeps the default animate. */
        @JvmStatic
        fun show(host: PanelHost, layer: View, animate: Boolean, defaults: Int) {
            host.present(layer, if (defaults and 2 != 0) true else animate)
        }
    }
}
