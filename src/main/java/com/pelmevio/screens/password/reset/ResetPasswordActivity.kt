/*
 * Lets a user request a password reset by email. The send button passes the trimmed address to
 * ResetPasswordPresenter.requestResetPassword, and the presenter reports back through
 * ResetPasswordView. showSuccess opens a ResetPasswordSuccessDialog, and showErrorMessage shows a
 * message dialog for a string resource id. Back replaces the task with LoginActivity.
 */
package com.pelmevio.screens.password.reset

import android.content.Intent
import android.text.TextUtils
import android.view.View
import bindings.ResetPasswordBinding
import app.resetpassword.ResetPasswordPresenter
import app.resetpassword.ResetPasswordSuccessDialog
import app.resetpassword.ResetPasswordView
import com.pelmevio.base.BaseActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.us.R
import org.koin.core.parameter.parametersOf
import java.util.Locale

class ResetPasswordActivity : BaseActivity(), ResetPasswordView {

  /**
   * The presenter is resolved lazily on first access, with this activity passed in as its view.
   */
  val presenterLazy = a1.a.R(this).scope.inject<ResetPasswordPresenter> { parametersOf(this) }
  private val binding by lazy { ResetPasswordBinding.inflate(layoutInflater) }

  /**
   * Reverses onPushReceived: shows the spinner and clears hideKeyboardOnTouch.
   */
  override fun onRemoteEvent() {
    hideKeyboardOnTouch = false
    binding.pbLoading.show()
  }

  override fun showSuccess() {
    val dialog = ResetPasswordSuccessDialog()
    // The tag names the dialog inside the fragment manager.
    dialog.show(supportFragmentManager, "ResetPasswordSuccessDialog")
  }

  override fun showErrorMessage(messageRes: Int) {
    showMessageDialog(messageRes)
  }

  override fun onPushReceived() {
    binding.pbLoading.hide()
    hideKeyboardOnTouch = true
  }

  override val contentView: View
    get() = binding.root

  /**
   * Back starts LoginActivity in a cleared new task rather than just popping this screen.
   */
  override fun onBackPressed() {
    val intent = Intent(this, LoginActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
  }

  override fun initViews() {
    binding.appBar.title.text = getString(R.string.reset_password)
    binding.appBar.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

    if (Locale.getDefault()
      .let { TextUtils.getLayoutDirectionFromLocale(it) } == View.LAYOUT_DIRECTION_RTL
    ) {
      binding.appBar.back.rotation = 180f
    } else {
      binding.appBar.back.rotation = 0f
    }
    binding.btnSendLink.setOnClickListener {
      // The address is only trimmed before it goes to the presenter.
      presenter.requestResetPassword(binding.etEmail.text.toString().trim())
    }
  }

  /**
   * This is typed as ResetPasswordPresenter, so the click handler can call requestResetPassword
   * without a cast.
   */
  override val presenter: ResetPasswordPresenter
    get() = presenterLazy.value
}
