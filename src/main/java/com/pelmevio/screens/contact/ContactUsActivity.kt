/*
 * Contact form with name, email and message fields; text-change listeners keep each field's
 * current text in a string property. Every change reruns the validity check, which recolors the
 * send label in the app bar and sets whether it can be clicked. A tap on a valid form passes the
 * three values to the presenter. The presenter answers through showUserInfo to fill name and
 * email, and through showContactSent, which finishes with RESULT_OK; back finishes with
 * RESULT_CANCELED.
 */
package com.pelmevio.screens.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.pelmevio.base.BaseActivity
import com.pelmevio.us.R
import contactus.ContactUsPresenter
import contactus.ContactUsView
import databinding.ActivityContactUsBinding
import app.user.prefs.UserPrefs
import app.ui.util.bindTextChangeListener
import java.util.Locale

class ContactUsActivity : BaseActivity(), ContactUsView {

    companion object ContactUsIntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                ContactUsActivity::class.java
            ).apply {
                // The extra holds null, so initViews gets no string under this key and leaves the
                // message empty.
                putExtra("param_message", null as String?)
            }
        }
    }

    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityContactUsBinding.inflate(layoutInflater)
    }

    // Resolved from the activity's scope, with the activity passed as parameter
    override val presenter: ContactUsPresenter by a1.a.R(this).let { scope ->
        lazy(LazyThreadSafetyMode.NONE) {
            scope.b({ org.koin.core.parameter.parametersOf(this) }, ContactUsPresenter::class, null)
        }
    }

    /**
     * Resolved lazily in the same way as the presenter, with the activity as parameter.
     */
    val secondaryPresenter: UserPrefs by a1.a.R(this).let { scope ->
        lazy(LazyThreadSafetyMode.NONE) {
            scope.b({ org.koin.core.parameter.parametersOf(this) }, UserPrefs::class, null)
        }
    }

    override fun initViews() {

        val layoutDir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        // In a right-to-left locale the back arrow is turned 180 degrees so that it points toward
        // the leading edge.
        if (layoutDir == View.LAYOUT_DIRECTION_RTL) {
            binding.appBarInc.ivBackButton.rotation = 180f
        } else {
            binding.appBarInc.ivBackButton.rotation = 0f
        }

        binding.appBarInc.tvEnd.visibility = View.VISIBLE
        binding.appBarInc.tvActivityTitle.text = getString(R.string.menu_dashboard_contact)
        binding.appBarInc.ivBackButton.setOnClickListener {
            onBackPressed()
        }

        // setOnClickListener makes the label clickable. Until a text change runs updateEndButton,
        // a tap can therefore come in with an invalid form, and such a tap only greys the label.
        binding.appBarInc.tvEnd.setOnClickListener() {
            if (isFormValid()) {
                presenter.saveContact(userName, userEmail, message)
            } else {
                binding.appBarInc.tvEnd.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.light_grey
                    )
                )
            }
        }

        bindTextChangeListener(binding.etName) {
            userName = it
            updateEndButton()
        }

        bindTextChangeListener(binding.etEmail) {
            userEmail = it
            updateEndButton()
        }

        bindTextChangeListener(binding.etMessage) {
            message = it
            updateEndButton()
        }

        binding.etMessage.requestFocus()
        val imm =
            binding.etMessage.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)

        // The rate_us extra counts as false when it is absent; when true, it switches the hint to
        // the feedback text.
        binding.etMessage.hint =
            if (intent.getBooleanExtra(
                    "rate_us",
                    false
                )
            ) getString(R.string.feedback) else getString(R.string.hint_enter_message)
        intent.getStringExtra("param_message")?.let {
            binding.etMessage.setText(it)
            // The cursor goes to the trimmed length. For "hello  " it lands at index 5, right
            // after "hello" and before the trailing spaces.
            binding.etMessage.setSelection(binding.etMessage.text.toString().trim().length)
        }
    }

    override val contentView: View
        get() = binding.root

    var isLoading = false

    fun showLoading() {
        isLoading = true
        binding.progress.hide()
    }

    override fun onRemoteEvent() {
        isLoading = false
        binding.progress.show()
    }

    override fun onPushReceived() = binding.progress.hide()

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // There is no super call. The caller gets RESULT_CANCELED here, as opposed to RESULT_OK
        // from showContactSent.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showUserInfo(userName: String, userEmail: String) {
        binding.etName.setText(userName)
        binding.etEmail.setText(userEmail)
    }

    /**
     * These hold the latest text from the listeners set up in initViews, and they are the values
     * saveContact receives.
     */
    var userName: String = ""
    var userEmail: String = ""
    var message: String = ""

    fun updateEndButton() {
        if (isFormValid()) {
            binding.appBarInc.tvEnd.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.lima
                )
            )
        } else {
            binding.appBarInc.tvEnd.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_grey
                )
            )
        }
        // Clickability follows the same check as the color, so once any field has changed, an
        // invalid form cannot be submitted.
        binding.appBarInc.tvEnd.isClickable = isFormValid()
    }

    override fun showContactSent() {

        binding.etMessage.setText("")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The form needs a non-blank name of at least 2 characters, an email that matches
     * Patterns.EMAIL_ADDRESS, and a non-blank message of at least 5 characters. Lengths count
     * whitespace, so four spaces plus "x" (length 5) passes, while "Hi" fails.
     */
    fun isFormValid(): Boolean {
        return !(userName.isBlank() || userName.length < 2 || userEmail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
            userEmail
        ).matches() || message.isBlank() || message.length < 5)
    }
}
