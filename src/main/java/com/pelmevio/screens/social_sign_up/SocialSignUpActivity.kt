/*
 * Sign-up chooser that offers Google, Facebook or email sign-up, plus links to the terms and to
 * login. initViews wires the buttons; the Google and Facebook buttons each build a fresh helper on
 * tap, and onActivityResult routes returned results to whichever helper matches. The injected
 * presenter drives the view callbacks below, which toggle the spinner or send the user to main,
 * profile completion or email confirmation, each in a cleared task. Onboarding answers received in
 * the intent are held and forwarded to email sign-up.
 */
package com.pelmevio.screens.social_sign_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.pelmevio.base.BaseActivity
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.sign_up.SignUpActivity
import bindings.SocialSignUpBinding
import callbacks.ActivityResultListener
import pelmevio.auth.FacebookLoginCallback
import pelmevio.auth.SocialLoginCallback
import pelmevio.auth.SocialSignUpPresenter
import pelmevio.auth.SocialSignUpView
import app.facebook.FacebookLoginHelper
import app.socialauth.GoogleSignInHelper
import org.koin.core.parameter.parametersOf
import java.util.ArrayList

class SocialSignUpActivity : BaseActivity(),
    SocialSignUpView {
    var socialLoginHelper: FacebookLoginHelper? = null
    var googleSignInHelper: GoogleSignInHelper? = null
    /**
     * Injected lazily with this activity passed as a parameter, so the presenter receives this
     * view.
     */
    override val presenter: SocialSignUpPresenter by a1.a.R(this).scope.inject { parametersOf(this) }
    /**
     * Inflated on first access, which is contentView.
     */
    private val binding by lazy {
        SocialSignUpBinding.inflate(layoutInflater)
    }

    companion object {
        const val defaultFlag = 0
    }
    var onBoardingResults: ArrayList<OnBoardingResult>? = null

    override fun initViews() {
        if (intent.hasExtra("onBoarding data")) {
            // If the extra is absent, the field stays null, and the email button then forwards
            // null under the same key.
            onBoardingResults = intent.getSerializableExtra("onBoarding data") as ArrayList<OnBoardingResult>?
        }
        binding.terms.setOnClickListener { startWebViewActivity(0) }
        binding.googleSignIn.setOnClickListener {
            // Each tap replaces the previous helper; its requestCode is what onActivityResult
            // compares against when handing back the sign-in result.
            googleSignInHelper = GoogleSignInHelper(this, SocialLoginCallback(this)).also { helper ->
                helper.getSignInClient()?.signInIntent?.let { startActivityForResult(it, helper.requestCode) }
            }
        }
        binding.facebookSignIn.setOnClickListener {
            socialLoginHelper = FacebookLoginHelper(this, FacebookLoginCallback(this)).also { helper ->
                helper.callbackManager = ActivityResultListener()
                helper.logIn()
            }
        }
        binding.emailSignUp.setOnClickListener {
            val bundle = Bundle()
            startActivity(Intent(this, SignUpActivity::class.java).putExtras(
                bundle.apply {
                    putSerializable("onBoarding data", onBoardingResults)
                }
            ))
        }
        binding.login.setOnClickListener {
            startWebViewActivity(1)
        }
    }

    /**
     * 0 opens the terms page in the browser; any other type opens the login screen in a fresh task.
     */
    fun startWebViewActivity(type: Int) {
        val intent = if (type == 0) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/terms-and-conditions-of-use"))
        } else {
            Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    override fun showLoading() {
        // hideKeyboardOnTouch stays off while the spinner shows and is turned back on when it
        // hides.
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    override fun hideLoading() {
        hideKeyboardOnTouch = true
        binding.pbLoading.hide()
    }

    override fun getActivity(): Activity = this

    override fun setLoading(isLoading: Boolean) {
        // Signs out of Google before leaving, then opens main in a cleared task, with isLoading
        // passed as "param_join_group" and no story to open.
        googleSignInHelper?.signOut()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("param_join_group", isLoading)
        intent.putExtra("open_story_for_new_user", null as String?)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showIncompleteProfile() {
        val intent =
            Intent(this, OnBoardAccountActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showEmailConfirmation() {
        val intent =
            Intent(this, EmailConfirmationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override val contentView: View
        get() = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 0 acts only when data carries LOGIN as true, which opens login in a fresh task.
        // If request 0 arrives with null data, the else branch runs; the Google check needs data,
        // so the result goes to the Facebook callback manager.
        if (requestCode == 0 && data != null) {
            if (data.getBooleanExtra("LOGIN", false)) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        } else {
            if (data != null && googleSignInHelper?.requestCode == requestCode) {
                googleSignInHelper?.handleSignInResult(this, data)
            } else {
                // Nothing happens here if no Facebook helper has been created yet.
                socialLoginHelper?.callbackManager?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
