package app.tasks

import android.content.Context
import android.view.View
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

    /** Fades the view out over duration milliseconds, then runs onEnd if there is one. */
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Unit)?) {
        view.animate().alpha(0f).setDuration(duration).withEndAction { onEnd?.invoke() }.start()
    }

    companion object {
        @JvmField
        val initMarker = 0

        /** Shows the view again and runs the feedback on it. */
        @JvmStatic
        fun animateFeedback(helper: AnimationHelper, view: View, feedback: () -> Unit) {
            view.alpha = 1f
            feedback()
        }
    }
}
