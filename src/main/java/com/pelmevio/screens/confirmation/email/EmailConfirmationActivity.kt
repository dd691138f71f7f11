/*
 * Screen where the user enters an email confirmation code; the injected presenter drives it
 * through the view callbacks. initViews prefills the code from the launching intent and attaches
 * the long-click, submit and change-email listeners. The presenter then reports back through
 * showLoading, onRemoteEvent, showError, showUnverifiedError or onConfirmed. Both onward
 * navigations start a fresh task, so neither this screen nor anything beneath it stays on the back
 * stack.
 */
package com.pelmevio.screens.confirmation.email

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelmevio.base.BaseActivity
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.us.R
import app.bindings.EmailConfirmationBinding
import app.ui3.ClickDispatcher
import pelmevio.screens.confirmation.CodeLongClickListener
import pelmevio.screens.confirmation.EmailConfirmationPresenter
import pelmevio.screens.confirmation.EmailConfirmationView
import java.util.regex.Pattern

class EmailConfirmationActivity : BaseActivity(), EmailConfirmationView {

    // Resolved from the activity's scope, with the activity passed as parameter
    override val presenter: EmailConfirmationPresenter by a1.a.R(this).let { scope ->
        lazy(LazyThreadSafetyMode.NONE) {
            scope.b({ org.koin.core.parameter.parametersOf(this) }, EmailConfirmationPresenter::class, null)
        }
    }

    /**
     * Inflated once, on first access; contentView hands out its root.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EmailConfirmationBinding.inflate(layoutInflater)
    }

    /**
     * True between showLoading and onRemoteEvent, so it tracks whether the loading indicator is
     * shown.
     */
    private var isLoading = false

    override fun initViews() {
        // A missing or empty extra leaves the field blank. A non-empty one must still pass the
        // six-digit check in prefillCode.
        val code = intent?.getStringExtra("confirmation_code")
        if (!code.isNullOrEmpty()) {
            prefillCode(code)
        }

        binding.codeEntry.setOnLongClickListener(CodeLongClickListener(this))
        binding.button.setOnClickListener(ClickDispatcher(6, this, binding))
        binding.change.setOnClickListener {
            navigateToOnBoardAccount()
        }
    }

    override fun showUnverifiedError() {
        val alert = AlertDialog.Builder(this)
        alert.setTitle(R.string.app_name)
        alert.setMessage(R.string.email_already_confirmed)
        alert.setPositiveButton(R.string.ok, null)
        // Any dismissal closes this screen, including a tap on the OK button.
        alert.setOnDismissListener {
            finish()
        }
        alert.create().show()
    }

    override fun onConfirmed() {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    fun navigateToOnBoardAccount() {
        startActivity(Intent(this, OnBoardAccountActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun showLoading() {
        isLoading = true
        binding.loading.show()
    }

    override fun onRemoteEvent() {
        isLoading = false
        binding.loading.hide()
    }

    override val contentView: View
        get() = binding.root

    override fun showError(messageRes: Int) {
        showMessageDialog(messageRes)
    }

    /**
     * Only a string of exactly six ASCII digits is written into the field. For example, "123456"
     * is set, while "12345" or "12345a" leaves the field unchanged.
     */
    fun prefillCode(code: String) {
        if (Pattern.compile("^[0-9]{6}\$").matcher(code).matches())
            binding.codeEntry.setText(code)
    }
}
