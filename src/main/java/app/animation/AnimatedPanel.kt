package app.animation

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A comment input layer: an input field with a send button over an overlay.
 */
class AnimatedPanel(context: Context) : FrameLayout(context), CommentItem {
    val contentContainer = FrameLayout(context)
    val overlayView = View(context)
    val inputField = EditText(context)
    val sendButton = FrameLayout(context)
    val sendIcon = ImageView(context)
    val primaryView: View = inputField
    val secondaryView: View = sendButton
    var isAnimating = false

    init {
        sendButton.addView(sendIcon)
        contentContainer.addView(inputField)
        contentContainer.addView(sendButton)
        addView(overlayView)
        addView(contentContainer)
    }

    /** Clears the input before the loading look is shown. */
    fun prepareLoadingState() {
        inputField.text = null
    }

    companion object {
        @JvmStatic
        fun updateAnimation(panel: AnimatedPanel, animator: ValueAnimator) {
            panel.contentContainer.alpha = animator.animatedFraction
        }
    }
}
