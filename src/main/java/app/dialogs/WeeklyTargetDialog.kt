/*
 * Shows a dialog whose layout holds a Lottie animation, picked by the device language, on a
 * transparent window that dims what lies behind it. The host context must implement Task2.
 * onAttach stores it, and onDestroy calls its execute, so the host hears whenever the fragment is
 * destroyed.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.errors.Task2
import com.airbnb.lottie.LottieAnimationView
import com.pelmevio.us.R
import java.util.Locale

class WeeklyTargetDialog : DialogFragment() {
    lateinit var dialogDismiss: Task2
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a Task2 fails here with its own description as the message, instead
        // of failing later when onDestroy reads the unset lateinit field.
        if (context !is Task2) {
            throw RuntimeException(context.toString())
        }
        dialogDismiss = context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_weekly_target_weight, container, false)
    }
    override fun onDestroy() {
        // onAttach always runs before onDestroy, so dialogDismiss is set by the time this line
        // runs.
        dialogDismiss.execute()
        super.onDestroy()
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val layoutParams = window?.attributes
        // The dim amount ranges from 0 to 1 and takes effect only with FLAG_DIM_BEHIND set. That
        // is why the flag is OR'ed into the existing flags and the attributes are written back to
        // the window.
        layoutParams?.dimAmount = 0.4f
        layoutParams?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        window?.attributes = layoutParams
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animationView: LottieAnimationView = view.findViewById(R.id.animationView)
        // Java can report Hebrew under the legacy code "iw", so both "he" and "iw" are matched
        // below.
        val languageCode = Locale.getDefault().language


        val animationResource: Int
        when {
            languageCode.startsWith("he") || languageCode.startsWith("iw") -> {
                animationResource = R.raw.hebrew
            }
            languageCode.startsWith("es") -> {
                animationResource = R.raw.spanish
            }
            languageCode.startsWith("fr") -> {
                animationResource = R.raw.french
            }
            languageCode.startsWith("de") -> {
                animationResource = R.raw.germany
            }
            languageCode.startsWith("zh") -> {
                animationResource = R.raw.chinese
            }
            else -> {
                // Any language not matched above, for example "it", falls back to the English
                // animation.
                animationResource = R.raw.english
            }
        }
        animationView.setAnimation(animationResource)
    }
}
