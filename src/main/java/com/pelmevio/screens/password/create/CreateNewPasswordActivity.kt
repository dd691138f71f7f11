/*
 * Lets a user set a new password. initViews reads a confirmation code from the launching intent.
 * The login button checks both trimmed entries against a password pattern, then hands them and the
 * code to ChangePasswordPresenter.changePassword. The presenter answers through
 * ChangePasswordView: onRemoteEvent and onPushReceived toggle the spinner and hideKeyboardOnTouch,
 * and onPasswordChanged replaces the task with MainActivity.
 */
package com.pelmevio.screens.password.create

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.bindings.CreateNewPasswordBinding
import app.password.reset.ChangePasswordPresenter
import app.password.reset.ChangePasswordView
import com.pelmevio.base.BaseActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import org.koin.core.parameter.parametersOf
import ui.base.BasePresenter
import java.util.Locale

class CreateNewPasswordActivity : BaseActivity(), ChangePasswordView {

    /**
     * Koin resolves the presenter only on the first read of value, and parametersOf(this) passes
     * this activity in as its view.
     */
    internal val presenterLazy = a1.a.R(this).scope.inject<ChangePasswordPresenter> { parametersOf(this) }
    private val binding by lazy { CreateNewPasswordBinding.inflate(layoutInflater) }

    var confirmationCode: String? = null

    override fun onRemoteEvent() {
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    override fun onPasswordChanged() {
        val intent =
            Intent(this@CreateNewPasswordActivity, MainActivity::class.java).apply {
                // The null is cast to String? so the String overload of putExtra is picked, which
                // leaves the key present but without a value.
                putExtra("open_story_for_new_user", null as String?)
                // CLEAR_TASK only works together with NEW_TASK, and with both, this screen is
                // dropped, so back from MainActivity cannot return here.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        startActivity(intent)
    }

    /**
     * Hides the spinner and sets hideKeyboardOnTouch; onRemoteEvent reverses both.
     */
    override fun onPushReceived() {
        binding.pbLoading.hide()
        hideKeyboardOnTouch = true
    }

    override val contentView: View
        get() = binding.root

    /**
     * Instead of finishing, back starts LoginActivity in a cleared task, which discards this
     * screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun initViews() {
        // This is null when the extra is absent, and it is forwarded unchanged to changePassword.
        confirmationCode = intent.getStringExtra("confirmation_code")

        binding.btnLogin.setOnClickListener {
            // Needs a non-word character, an upper-case and a lower-case letter, and at least 6 characters
            val reg = "^((?=.*[^\\w])(?=.*[A-Z])(?=.*[a-z])(?=.*).{6,})"
            val reqPassword = binding.etPassword.text.toString().trim()
            val reqPasswordConfirm = binding.etConfirmPassword.text.toString().trim()
            // Each field is matched on its own after trimming, so surrounding spaces never count.
            // For example, "Abc!de" passes because ! is the non-word character, while "abcdef1"
            // fails for lack of an upper-case letter and a symbol.
            if (reg.toRegex().matches(reqPassword)
                && reg.toRegex().matches(reqPasswordConfirm)) {
                presenterLazy.value.changePassword(reqPassword, reqPasswordConfirm, confirmationCode)
            } else {
                showToast("Password min 8 characters,at least one digit,one upper case character,one non word character[@,#,%, ! ..]")
            }
        }
        // The back arrow is flipped in right-to-left locales, and the else branch sets the
        // rotation back to 0.
        if (Locale.getDefault().let { TextUtils.getLayoutDirectionFromLocale(it) } == View.LAYOUT_DIRECTION_RTL) {
            binding.appBar.back.rotation = 180f
        } else {
            binding.appBar.back.rotation = 0f
        }
        with(binding.appBar) {
            end.visibility = View.GONE
            title.text = resources.getString(R.string.create_new_password)
            back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override val presenter: BasePresenter<*>
        get() = presenterLazy.value

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
