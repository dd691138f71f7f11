package com.pelmevio.screens.sign_up

import android.app.Activity
import android.content.Intent
import android.view.View
import app.bindings.SignUpBinding
import app.brinonex.ClickDispatcher
import app.facebook.FacebookLoginHelper
import app.socialauth.GoogleSignInHelper
import auth.SignUpActionListener
import auth.SignUpPresenter
import auth.SignUpView
import auth.TermsClickListener
import com.pelmevio.base.BaseActivity
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.main.MainActivity
import org.koin.core.parameter.parametersOf

/**
 * Email sign-up, with Google and Facebook sign-up beside it. The welcome answers arrive in the
 * "onBoarding data" extra and go along with the email registration.
 */
class SignUpActivity : BaseActivity(), SignUpView {

    /**
     * Kept lazy so the presenter, given this activity, is only built on first use.
     */
    val presenterLazy = a1.a.R(this).scope.inject<SignUpPresenter> { parametersOf(this) }

    private val binding by lazy { SignUpBinding.inflate(layoutInflater) }

    @JvmField
    var onBoardingData: ArrayList<OnBoardingResult>? = null

    /**
     * Google sign-in helper, created on the first Google tap and reused.
     */
    var authHelper: GoogleSignInHelper? = null

    /**
     * Facebook login helper, created on the first Facebook tap and reused.
     */
    var activityResultDelegate: FacebookLoginHelper? = null

    override val contentView: View
        get() = binding.root

    override val presenter: SignUpPresenter
        get() = presenterLazy.value

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        if (intent.hasExtra("onBoarding data")) {
            onBoardingData = intent.getSerializableExtra("onBoarding data") as ArrayList<OnBoardingResult>?
        }
        binding.back.setOnClickListener(SignUpActionListener(this, 0))
        binding.btnGoogleSignUp.setOnClickListener(SignUpActionListener(this, 1))
        binding.tvTerms.setOnClickListener(TermsClickListener(this, 0))
        binding.btnFacebookSignUp.setOnClickListener(TermsClickListener(this, 1))
        binding.btnSignUp.setOnClickListener(ClickDispatcher(6, this, binding))
        binding.tvLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    override fun getActivity(): Activity = this

    override fun onRemoteEvent() {
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    override fun onPushReceived() {
        hideKeyboardOnTouch = true
        binding.pbLoading.hide()
    }

    /**
     * Sign-up is complete: the main screen replaces the task.
     */
    override fun showLoading() {
        authHelper?.signOut()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("param_join_group", presenter.interactor.preference.hasPendingGroupInvitation())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showPartialRegistration() {
        startActivity(Intent(this, OnBoardAccountActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun showEmailConfirmation() {
        startActivity(Intent(this, EmailConfirmationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results come back under the helper's request code; everything else goes to the
        // Facebook callback manager.
        if (data != null && requestCode == authHelper?.requestCode) {
            authHelper?.handleSignInResult(this, data)
        } else {
            activityResultDelegate?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
