/*
 * Shows a rate-us dialog that cannot be cancelled, with a star bar that enables the rate button
 * and two buttons that report LIKE or DISLIKE through onActionSelected. onCreateView inflates the
 * layout, checks that every required view exists and wraps the key ones in a RateUsDialogBinding.
 * onStart then sizes the window, and onViewCreated, which relies on that binding, logs a shown
 * event and wires the listeners. The click handlers only call onActionSelected, so closing the
 * dialog is left to whoever sets that callback.
 */
package pelmevio.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import bindings.RateUsDialogBinding
import app.tracking.ScreenNamed

import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.us.R
import com.pelmevio.views.ratingbar.RatingBar

class RateUsDialogFragment : DialogFragment(), ScreenNamed {

    /**
     * Tracking name reported through ScreenNamed.
     */
    override fun getScreenName() : String = "rateus_android"

    /**
     * Tapping Cancel reports DISLIKE and tapping Rate reports LIKE.
     */
    enum class RateUsAction {
        LIKE,
        DISLIKE
    }

	/**
	 * Latest star count, truncated to an Int by the rating listener.
	 */
	var rating = DEFAULT_STATE

	private var binding : RateUsDialogBinding? = null

	/**
	 * Read at click time, so it can be replaced any time before a button is tapped.
	 */
	var onActionSelected : (RateUsAction) -> Unit = {}
	var onDismissed : () -> Unit = {}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
	}

	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View {
		// The base result is ignored; the inflated layout below is what gets returned.
		super.onCreateView(inflater, container, savedInstanceState)
		// Inflating with a null parent ignores the root's XML layout params, which is why onStart
		// sets the window size itself.
		val layout = layoutInflater.inflate(R.layout.dialog_new_rate_us, null, false)

		// Each lookup throws with the missing id's resource name instead of returning a partly
		// built view.
		val ivArrow = layout.findViewById<ImageView>(R.id.ivArrow)
		ivArrow ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.ivArrow)))
		val llBtn = layout.findViewById<LinearLayoutCompat>(R.id.llBtn)
		llBtn ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.llBtn)))
		val ratingBar = layout.findViewById<RatingBar>(R.id.ratingBar)
		ratingBar ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.ratingBar)))
		// The root must be a ConstraintLayout or this cast throws ClassCastException.
		val rootView = layout as ConstraintLayout
		val tvCancel = layout.findViewById<TextView>(R.id.tvCancel)
		tvCancel ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.tvCancel)))
		val tvRate = layout.findViewById<TextView>(R.id.tvRate)
		tvRate ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.tvRate)))
		val tvSubtitle = layout.findViewById<TextView>(R.id.tvSubtitle)
		tvSubtitle ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.tvSubtitle)))
		val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
		tvTitle ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.tvTitle)))
		// The root fills two slots; the title, subtitle, arrow and button row are checked above
		// but not kept.
		binding = RateUsDialogBinding(rootView, ratingBar, rootView, tvCancel, tvRate)
		return rootView
	}

	override fun onStart() {
		super.onStart()
		dialog?.run {
			// With back and outside taps disabled, the two buttons are the only way out.
			setCancelable(false)
			setCanceledOnTouchOutside(false)
			// On a screen 1080 px wide this gives 1036 px (1036.8 truncated), with the height
			// wrapping the content.
			window?.setLayout((resources.displayMetrics.widthPixels * 0.96f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

		}
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {

		// Logged again whenever the view is recreated, not once per dialog.
		FirebaseUtils.logAnalyticsEvent("rate_us_custom_modal_shown", null)

		dialog?.run {
			// Clears the window background so that only the inflated layout draws.
			window?.setBackgroundDrawableResource(android.R.color.transparent)
		}

		binding?.run {

			// Rate stays disabled until the bar reports a rating above zero.
			binding?.tvRate?.isEnabled = false
			binding?.tvCancel?.setOnClickListener { onActionSelected(RateUsAction.DISLIKE) }
			binding?.tvRate?.setOnClickListener { onActionSelected(RateUsAction.LIKE) }
			binding?.ratingBar?.setOnRatingChangedListener { _, rating, _ ->

				this@RateUsDialogFragment.rating = rating.toInt()
				// The check uses the float, so a rating of 0.5 enables Rate while the stored
				// rating truncates to 0.
				binding?.tvRate?.isEnabled = rating > 0f
			}

		}
	}

	companion object {
		/**
		 * Evaluates to 0, the no-stars starting value.
		 */
		const val DEFAULT_STATE = 0.0f.toInt()
	}
}
