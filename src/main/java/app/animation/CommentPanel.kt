/*
 * Builds a comment layer from a frame that holds an input field and a send view, and lets its
 * owner show it, hide it or toggle the input. onPanelClick lifts the comment view and focuses the
 * input; hide collapses it again.
 */
package app.animation

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem
import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.json.JsonObject

/**
 * A comment layer: the comment view with its input and send button.
 */
class CommentPanel(context: Context, val peltedorLayerItem: PeltedorLayerItem) : FrameLayout(context) {
    val commentView = FrameLayout(context)
    val inputView = EditText(context)
    val sendButton = View(context)
    var sendAnimator: Animator? = null
    var isSending = false
    /**
     * Defaults to a no-op, so a panel whose owner never sets it drops its reactions.
     */
    var onUserReaction: (PeltedorEvent2, PeltedorLayerItem, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit =
        { _, _, _, _, _ -> }

    init {
        commentView.addView(inputView)
        commentView.addView(sendButton)
        addView(commentView)
    }

    fun setInputVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden input gives up its space in the layout.
        inputView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hide() {
        // Only the comment view is hidden; the panel itself stays attached.
        commentView.visibility = View.GONE
    }

    companion object {
        /** Shows the comment view, raised by offset pixels above its place. */
        @JvmStatic
        fun onPanelClick(panel: CommentPanel, offset: Float) {
            // Negative because translationY grows downward: an offset of 24 lifts the view 24
            // pixels.
            panel.commentView.translationY = -offset
            panel.commentView.visibility = View.VISIBLE
            panel.inputView.requestFocus()
        }
    }
}
