package app.tasks

import android.content.Context
import android.view.View
<<<<<<< HEAD
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The share sheet of a story: its header (subtitle and icon), the share callbacks and the copy
 * feedback animations.
 */
class AnimationHelper(context: Context) : LinearLayout(context) {
    class Binding(val subtitle: TextView, val headerIcon: ImageView)

    val binding = Binding(TextView(context), ImageView(context))

    var subtitleText: CharSequence = ""

    var shareCallback: ((ShareAction) -> Unit)? = null

    var onShareAction: ((ShareAction) -> Unit)? = null

    var onDismiss: () -> Unit = {}

    init {
        orientation = VERTICAL
        addView(binding.headerIcon)
        addView(binding.subtitle)
    }

    fun dismiss() {
        visibility = View.GONE
        onDismiss()
    }

    /** Fades the view out over duration milliseconds, then runs onEnd. */
    fun fadeOut(view: View, duration: Long, onEnd: () -> Unit) {
        view.animate().alpha(0f).setDuration(duration).withEndAction { onEnd() }.start()
    }

    companion object {
        @JvmField
        val initMarker = 0

        /** Shows the view again and runs the feedback on it. */
        @JvmStatic
        fun animateFeedback(helper: AnimationHelper, view: View, feedback: () -> Unit) {
=======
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
>>>>>>> rest
            view.alpha = 1f
            feedback()
        }
    }
}
