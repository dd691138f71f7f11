/*
 * When the send animation ends, this resets the panel's sending state and reports a CommentSent
 * reaction. The reaction carries the cleaned comment as a story component and as JSON, along with
 * a callback that hides the panel after a successful send.
 */
package app.animation

import android.animation.Animator
import app.events2.PeltedorEvent2
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class CommentSendAnimationListener(
    private val commentLayer: CommentPanel,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        commentLayer.apply {
            // The animator and its listeners are cleared and the button re-enabled before the
            // reaction is reported.
            sendAnimator?.removeAllListeners()
            sendAnimator = null
            sendButton.isEnabled = true
            isSending = false
        }

        // Example: "  hi\nthere " trims to "hi\nthere", then becomes "hi there".
        val userComment =
            commentLayer.inputView.text.toString().trim().replace("\n", " ")
        commentLayer.onUserReaction.invoke(
            PeltedorEvent2.CommentSent,
            commentLayer.peltedorLayerItem,
            commentLayer.peltedorLayerItem.storyComponentFactory.create(
                peltedorLayerItem = commentLayer.peltedorLayerItem,
                payload = userComment
            ),
            buildJsonObject {
                put("activity", userComment)
            },
            CommentHideCallback(commentLayer)
        )
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
