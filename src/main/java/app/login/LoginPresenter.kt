/*
 * Drives the login screen. signIn and loginWithSocial each start from a Single of Unit and flatMap
 * into the auth call, which saves the user upstream of observeOn. On success they write
 * preferences and call handleLoginSuccess; on error they map HTTP codes to dialogs. The finished
 * chain goes to addDisposable. handleLoginSuccess then picks pending confirmation, incomplete
 * registration, or the post-login path.
 */
package app.login

import actions.PresenterAction
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.us.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import nq.Logger
import app.user.prefs.UserPrefs
import ui.base.BasePresenter
import retrofit2.HttpException
import validation.InputValidators

/**
 * Presenter of Login
 * @param view Login view callbacks
 */
class LoginPresenter(view: LoginView, val interactor: LoginInteractor, val preferenceData: UserPrefs) : BasePresenter<LoginView>(view) {

    /**
     * Logs in using given (@param Request) for social media (Google/FB)
     * @param activity the login screen
     * @param loginRequest request object for social login (Google/FB)
     */
    fun loginWithSocial(activity: Activity, loginRequest: SocialLoginRequest?) {
        view.onRemoteEvent()
        val unitSingle = hm.w_2.m0(io.reactivex.Single.just(Unit))
        // The request is read inside flatMap, so a null loginRequest throws there and reaches the
        // doOnError below as an ordinary error.
        val loginSingle = unitSingle.flatMap { _: Unit ->
            val request = loginRequest!!
            // The saver, or on a 423 the pending-confirmation flag, runs upstream, before the
            // presenter's own hooks below.
            interactor.unAuthorizedService.loginWithSocial(request.provider, request).map(SignUpResponseMapper)
                .doOnSuccess(SignUpUserSaver(interactor))
                .doOnError(SocialPendingConfirmationHandler(interactor))
        }
        val observedSingle = loginSingle.observeOn(sm.a_2.a())
        // doFinally sits above the success and error hooks, so PresenterAction runs after
        // whichever fires, and also on dispose.
        val trackedSingle = observedSingle.doFinally(PresenterAction(this, 12))
        val loginActivity = activity as LoginActivity
        val successSingle = trackedSingle.doOnSuccess { user: UserData ->
            Logger.debug("handleSignedInAccount onSuccess: User Response: " + user.id)
            // An invalid user skips the profile copy but still reaches handleLoginSuccess.
            if (!user.isValid()) {
                Logger.debug("handleSignedInAccount onSuccess: new SignUp}")
            } else {
                // A null gender is stored as an empty string, and a null height becomes the text
                // "null"; photo and names are written only when non-null.
                preferenceData.putString("user_gender", user.gender.orEmpty())
                preferenceData.setHeight(user.height.toString())
                preferenceData.setSource(user.source)
                preferenceData.setUserId(user.id)
                preferenceData.setEmail(user.email)
                preferenceData.setUserData(user)
                user.photo?.let {
                    preferenceData.putString("user_photo", it)
                }
                user.firstName?.let {
                    preferenceData.setFirstName(it)
                }
                user.lastName?.let {
                    preferenceData.setLastName(it)
                }
            }
            preferenceData.putBoolean("terms_conditions", false)
            handleLoginSuccess(this, loginActivity, user)
        }
        // Same mapping as LoginErrorHandler: 403 shows record_not_matching, and 423 shows pending
        // confirmation only when the flag is true. Every other error, HTTP or not, goes to
        // showError. For example, a 423 with the flag false ends in showError.
        addDisposable(hm.w_2.F(successSingle.doOnError { error: Throwable ->
            if (error is HttpException) {
                val code = error.code()
                if (code != 403) {
                    if (code != 423) {
                        showError(error)
                    } else if (interactor.preference.isEmailConfirmationEnabled() == true) {
                        view.showPendingConfirmation()
                    } else {
                        showError(error)
                    }
                } else {
                    view.showMessageDialog(R.string.record_not_matching)
                }
            } else {
                showError(error)
            }
        }))
    }

    /**
     * Email and password login. The email is checked first and the password only if the email
     * passes; the first failing check shows its message and nothing is sent.
     */
    fun signIn(email: CharSequence?, password: CharSequence?) {
        val emailText = email.toString().trim()
        val passwordText = password.toString().trim()
        var result = InputValidators.validateEmail(emailText)
        if (result.enabled) {
            result = InputValidators.validatePassword(passwordText)
        }
        if (!result.enabled) {
            view.showMessageDialog(result.titleResId)
            return
        }
        view.onRemoteEvent()
        val loginSingle = hm.w_2.m0(io.reactivex.Single.just(Unit)).flatMap(CredentialsLoginAction(this, emailText, passwordText))
        val observedSingle = loginSingle.observeOn(sm.a_2.a())
        val trackedSingle = observedSingle.doFinally(PresenterAction(this, 12))
        // The activity cast runs while the chain is built, so a view whose activity is not a
        // LoginActivity throws before any request.
        val successSingle = trackedSingle.doOnSuccess(LoginSuccessHandler(this, view.getActivity() as LoginActivity))
        addDisposable(hm.w_2.F(successSingle.doOnError(LoginErrorHandler(this))))
    }

    /**
     * Replaces the task with the reset password screen.
     */
    fun startForgotPassword() {
        val activity = view.getActivity()
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the current task, login screen included, so back does not
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * Sign-up starts with the welcome questions, which come from remote config: with the text at
     * hand the welcome screen opens at once, else only after a fetch that brings a non-empty text.
     */
    fun goToSignUp() {
        val activity = view.getActivity()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        if (remoteConfig.getString("onboarding_Screens_Text").isNotEmpty()) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        } else {
            // fetch(0L) ignores cached values, and activate makes them readable. A failed fetch
            // shows something_went_wrong; a successful fetch that still yields empty text opens
            // nothing.
            remoteConfig.fetch(0L).onSuccessTask { remoteConfig.activate() }.addOnCompleteListener(activity) { task ->
                if (!task.isSuccessful) {
                    view.showMessageDialog(R.string.something_went_wrong)
                } else if (remoteConfig.getString("onboarding_Screens_Text").isNotEmpty()) {
                    activity.startActivity(Intent(activity, WelcomeActivity::class.java))
                }
            }
        }
    }

    companion object {
        /**
         * The first matching check wins. If confirmed is not true and confirmation is enabled, it
         * shows pending confirmation. Otherwise an invalid user shows incomplete registration.
         * Otherwise it takes the post-login path. For example, confirmed null, confirmation on and
         * an invalid user give pending confirmation.
         */
        @JvmStatic
        fun handleLoginSuccess(presenter: LoginPresenter, activity: Activity, user: UserData) {
            presenter.preferenceData.putBoolean("daily_tip_enabled", true)
            val v = presenter.view
            val isConfirmed = user.confirmed == true
            if (!isConfirmed && presenter.interactor.preference.isEmailConfirmationEnabled() == true) {
                v.showPendingConfirmation()
            } else if (!user.isValid()) {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(PelmeVioApp.get()), "user_register_partial")
                v.showIncompleteRegistration()
            } else if (presenter.interactor.preference.hasPendingGroupInvitation() == true) {
                val utm = user.source
                FirebaseAnalytics.getInstance(PelmeVioApp.get()).setUserProperty("user_source", utm)
                go.j_2.n(v.getActivity(), presenter.interactor.preference, user)
                val remoteConfig = ek.e_2.e()
                remoteConfig.b(3600L).addOnCompleteListener(activity, RemoteConfigFetchListener(remoteConfig, presenter, true))
            } else {
                val utm = user.source
                FirebaseAnalytics.getInstance(PelmeVioApp.get()).setUserProperty("user_source", utm)
                go.j_2.n(v.getActivity(), presenter.interactor.preference, user)
                val remoteConfig = ek.e_2.e()
                remoteConfig.b(3600L).addOnCompleteListener(activity, RemoteConfigFetchListener(remoteConfig, presenter, false))
            }
        }
    }
}
