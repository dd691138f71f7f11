/*
 * An emoji keyboard layer bound to an interactive layer; it keeps its border width, whether its
 * animation has finished and the emoji picked last.
 */
package app.animation

import android.content.Context
import android.widget.FrameLayout
import app.product.InteractiveLayer

class EmojiKeyboard(context: Context, val peltedorLayer: InteractiveLayer) : FrameLayout(context), CommentItem, ActionBar {
    var borderWidth: Float = 0f
    var isAnimationDone = false
        private set

    /**
     * The only writer of isAnimationDone, whose setter is private.
     */
    fun setAnimationDone(done: Boolean) {
        isAnimationDone = done
    }

    /** The emoji last chosen on this keyboard. */
    var selectedEmoji: String? = null

    companion object {
        @JvmStatic
        fun onEmojiSelected(keyboard: EmojiKeyboard, emoji: String) {
            // A later pick replaces the earlier one; no history is kept.
            keyboard.selectedEmoji = emoji
        }
    }
}
