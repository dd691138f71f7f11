package app.animation

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * An interactive layer with two answer views; both are locked while its animation runs.
 */
class ActionButton(context: Context) : FrameLayout(context), CommentItem, ActionBar {
    val primaryView = View(context)
    val secondaryView = View(context)
    var currentAnimator: Animator? = null
    var animationCancelled = false
    var onUserInteractionStarted: () -> Unit = {}
    var onUserTapPoint: () -> Unit = {}

    init {
        addView(primaryView)
        addView(secondaryView)
    }

    fun reset() {
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()
        currentAnimator = null
        animationCancelled = false
        primaryView.isEnabled = true
        secondaryView.isEnabled = true
    }

    companion object {
        /** The posted step after a press: the button is ready for the next one. */
        @JvmStatic
        fun onPostedRun(button: ActionButton) = button.reset()

        @JvmStatic
        fun getButton(button: ActionButton): View = button.primaryView
    }
}
