/*
 * An emoji layer bound to an interactive layer; code outside the class sets its animating flag
 * through setAnimating.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout
import app.product.InteractiveLayer

class EmojiPanel(context: Context, val peltedorLayer: InteractiveLayer) : FrameLayout(context), CommentItem {
    var isAnimating = false

    companion object {
        @JvmStatic
        fun setAnimating(panel: EmojiPanel, animating: Boolean) {
            panel.isAnimating = animating
        }
    }
}
