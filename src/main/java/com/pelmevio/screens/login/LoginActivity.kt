/*
 * Drives the login screen: the buttons forward email and password sign-in, password recovery and
 * sign-up to the presenter, which answers through the LoginView methods below to switch screens or
 * toggle the spinner. Google and Facebook sign-in build a helper on each tap and keep it in a
 * field, so onActivityResult can route the returned result to it. Each navigation starts its
 * target with a cleared task, so Back cannot return to this screen.
 */
package com.pelmevio.screens.login

import android.app.Activity
import android.content.Intent
import android.view.View
import bindings.ActivityLoginBinding
import com.pelmevio.base.BaseActivity
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import app.facebook.FacebookLoginHelper
import app.login.FacebookLoginCallback
import app.login.GoogleLoginCallback
import app.login.LoginPresenter
import app.login.LoginView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.user.prefs.UserPrefs
import app.socialauth.GoogleSignInHelper
import app.tracking.ScreenNamed
import app.ui.util.applyGradientText
import callbacks.ActivityResultListener

class LoginActivity : BaseActivity(), LoginView, ScreenNamed {
    private val userPrefs by inject<UserPrefs> { parametersOf(this) }

    /**
     * Resolved only on first read of presenter, with this activity passed in as the view.
     */
    val presenterLazy = a1.a.R(this).scope.inject<LoginPresenter> { parametersOf(this) }

    /**
     * Lazy so the layout is inflated only when contentView or a view is first used, after
     * layoutInflater is available.
     */
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    var googleSignInHelper: GoogleSignInHelper? = null
    var socialAuthHandler: FacebookLoginHelper? = null
    override fun getScreenName() = "login_android"

    override val contentView: View
        get() = binding.root

    override val presenter: LoginPresenter
        get() = presenterLazy.value

    override fun initViews() {
        applyGradientText(
            binding.tvTitle,
            intArrayOf(
                getColor(R.color.gradient_start_color),
                getColor(R.color.gradient_start_color),
                getColor(R.color.gradient_end_color)
            )
        )
        binding.tvAppVersion.text = getString(R.string.app_version).format("2.0.49")

        binding.btnLogin.setOnClickListener { presenter.signIn(binding.etEmail.text, binding.etPassword.text) }
        binding.tvForgotPassword.setOnClickListener { presenter.startForgotPassword() }
        binding.tvSignUp.setOnClickListener { presenter.goToSignUp() }
        binding.btnGoogleSignUp.setOnClickListener {
            // Each tap replaces the earlier helper; its requestCode is matched in
            // onActivityResult. If no sign-in client comes back, nothing is launched.
            googleSignInHelper = GoogleSignInHelper(this, GoogleLoginCallback(this)).also { helper ->
                helper.getSignInClient()?.signInIntent?.let { startActivityForResult(it, helper.requestCode) }
            }
        }
        binding.btnFacebookSignUp.setOnClickListener {
            socialAuthHandler = FacebookLoginHelper(this, FacebookLoginCallback(this)).also { helper ->
                helper.callbackManager = ActivityResultListener()
                helper.logIn()
            }
        }
    }

    override fun showIncompleteRegistration() {
        startActivity(
            Intent(this, OnBoardAccountActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            },
        )
    }

    override fun showPendingConfirmation() {
        startActivity(
            Intent(this, EmailConfirmationActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            },
        )
    }

    override fun showLoading(isJoinProcess: Boolean) {
        // Signs out any Google session that this screen started, then opens the main screen with
        // the join flag.
        googleSignInHelper?.signOut()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("param_join_group", isJoinProcess)
        // The cast picks the String overload of putExtra, so the key is present with a null value.
        intent.putExtra("open_story_for_new_user", null as String?)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Hides the spinner and turns keyboard dismissal on touch back on.
     */
    override fun onPushReceived() {
        binding.pbLoading.hide()
        hideKeyboardOnTouch = true
    }

    /**
     * Stops touches from hiding the keyboard while the spinner is showing.
     */
    override fun onRemoteEvent() {
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    override fun getActivity(): Activity = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs both a matching Google request code and non-null data. Anything else goes to the
        // Facebook listener, and that call does nothing if no Facebook helper was created.
        if (requestCode == googleSignInHelper?.requestCode && null != data) {
            // Result returned from launching the Intent from GoogleSignInHelper.signIn()
            googleSignInHelper?.handleSignInResult(this, data)
        } else {
            socialAuthHandler?.callbackManager?.handleResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
