package app.tasks

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import peltedor.databinding.ListBinding

/**
 * The story share sheet. The chosen action goes to [shareCallback]; copying the link also shows a
 * short "copied" feedback on the sheet's subtitle and header icon.
 */
class AnimationHelper(context: Context, @JvmField val binding: ListBinding) : BottomSheetDialog(context) {

    /** The label the subtitle shows until a copy replaces it for a moment. */
    val subtitleText: CharSequence? = binding.subtitle.text
    val subtitleColor: Int = binding.subtitle.currentTextColor

    var shareCallback: ((ShareAction) -> Unit)? = null

    var onShareAction: ((ShareAction) -> Unit)?
        get() = shareCallback
        set(value) {
            shareCallback = value
        }

    init {
        setContentView(binding.root)
    }

    /**
     * Keeps [view] as it is for a moment, then fades it out over [duration] ms; it is shown again
     * and [onEnd] runs when the fade ends.
     */
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Unit)?) {
        view.animate().alpha(0f).setStartDelay(FEEDBACK_HOLD_MS).setDuration(duration).withEndAction {
            view.alpha = 1f
            onEnd?.invoke()
        }.start()
    }

    companion object {
        private const val FEEDBACK_HOLD_MS = 1000L

        /** Stops what [view] is animating and runs [feedback] on it. */
        @JvmStatic
        fun animateFeedback(sheet: AnimationHelper, view: View, feedback: () -> Unit) {
            view.animate().cancel()
            view.alpha = 1f
            feedback()
        }
    }
}
