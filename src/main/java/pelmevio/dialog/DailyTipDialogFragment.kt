/*
 * Shows a tip popup with an image loaded from a URL, an optional subtitle and a close icon.
 * Callers build it through newInstance, which sets the subtitle, the imageUrl and the dismiss
 * callback as plain fields before the fragment is shown. onViewCreated then reads those fields to
 * fill the layout. onStart sizes the window and makes the dialog non-cancelable.
 */
package pelmevio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bindings.DailyTipDialogBinding
import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.us.R
import com.bumptech.glide.Glide
import app.util.PaywallState
import app.ui.util.closeIfRestored

/*******************************
 * Daily Tip Dialog Fragment
 *********************************/
class DailyTipDialogFragment : DialogFragment() {

    /**
     * Inflated on first access, and onCreateView returns this same root.
     */
    val binding by lazy { DailyTipDialogBinding.inflate(layoutInflater) }

    var subtitle: String = ""
    var imageUrl: String = ""

    var onDismissListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // tip and listener, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Back presses and outside taps are disabled, so the close icon is the only way out.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            // The width is 80% of the screen width, so a 1080 px screen gives 864 px, and the
            // height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.80f).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Shown only when FirebaseUtils.blockDailyTipsPopup() is true and no paywall is loaded.
        binding.proIcon.visibility = if (
            FirebaseUtils.blockDailyTipsPopup() && !PaywallState.isPaywallLoaded
        ) View.VISIBLE else View.GONE
        if (dialog?.context != null) {
            // The placeholder appears while loading and on failure, and the timeout is 60000 ms.
            Glide.with(dialog?.context!!)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .listener(GlideImageListener())
                .timeout(60000)
                .into(binding.tipsIcon)
        }
        // An empty subtitle keeps whatever text the layout already defines.
        if (subtitle.isNotEmpty()) {
            binding.subtitleText.text = subtitle
        }
        binding.cancelIcon.setOnClickListener {
            // The callback runs before dismiss(), while the dialog is still showing.
            onDismissListener.invoke()
            dismiss()
        }
    }

    companion object {
        const val defaultStyle: Int = 0

        fun newInstance(subtitle: String, imageUrl: String, onDismissListener: () -> Unit) =
            DailyTipDialogFragment().also {
                it.subtitle = subtitle
                it.imageUrl = imageUrl
                it.onDismissListener = onDismissListener
            }
    }
}
