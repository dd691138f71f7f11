/*
 * Runs a social sign-up request and sends its outcome to SignUpView. On success it first saves the
 * returned user fields to UserPrefs. It then either asks for email confirmation, shows a partial
 * registration, or completes sign-up. Completing sign-up sets an analytics user property, calls
 * go.j_2.n and refreshes remote config before showLoading. On failure, the HTTP status code picks
 * a specific dialog, and any other error goes to showError. The subscription is registered through
 * addDisposable.
 */
package auth

import analytics.AnalyticsLogger
import android.app.Activity
import app.user.prefs.UserPrefs
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.us.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import nq.Logger
import retrofit2.HttpException
import rx.RxUtils
import ui.base.BasePresenter

class SignUpPresenter(
   view: SignUpView,
   val interactor: AuthDependencies,
   val preferenceData: UserPrefs) : BasePresenter<SignUpView>(view) {

    /**
     * view.onRemoteEvent is called before the request starts, and view.onPushReceived is called
     * first in both the success and the error handler.
     */
    fun signUp(activity: Activity, request: SocialLoginRequest){
        view.onRemoteEvent()
        // This cast throws ClassCastException for any other Activity type; the cast activity
        // scopes the remote-config listener to its lifecycle.
        val signUpActivity = activity as SignUpActivity
        // flatMap delays socialSignUp until subscription, and observeOn runs both handlers on the
        // main thread so view calls happen on the UI thread.
        addDisposable(RxUtils.subscribe(RxUtils.schedule(Single.just(Unit))
            .flatMap { interactor.socialSignUp(request) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { signUpResponse: UserData ->
                    view.onPushReceived()
                    signUpResponse.dashboard
                    Logger.log("Source:  socialSignUp ${signUpResponse.source}")
                    // Preferences are written before any branch, so they persist even when email
                    // confirmation or partial registration ends the flow.
                    preferenceData.putBoolean("daily_tip_enabled", true)
                    preferenceData.putBoolean("terms_conditions", true)
                    preferenceData.setUserId(signUpResponse.id)
                    preferenceData.setEmail(signUpResponse.email)
                    preferenceData.setUserData(signUpResponse)
                    signUpResponse.firstName?.let {
                        preferenceData.setFirstName(it)
                    }
                    signUpResponse.lastName?.let {
                        preferenceData.setLastName(it)
                    }

                    signUpResponse.photo?.let {
                        preferenceData.putString("user_photo", it)
                    }

                    // An unconfirmed account stops here only when confirmation is enabled;
                    // otherwise it goes on to the validity check.
                    if (!signUpResponse.confirmed && interactor.preference.isEmailConfirmationEnabled()) {
                        view.showEmailConfirmation()
                        return@doOnSuccess
                    }

                    // An invalid response logs user_register_partial and skips both go.j_2.n and
                    // the remote-config fetch.
                    if (!signUpResponse.isValid()) {
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(PelmeVioApp.get()), "user_register_partial")
                        view.showPartialRegistration()
                    }

                    else {
                        val source: String = signUpResponse.source
                        FirebaseAnalytics.getInstance(PelmeVioApp.get())
                            .setUserProperty("user_source", source)

                        go.j_2.n(
                            view.getActivity(),
                            interactor.preference,
                            signUpResponse
                        )
                        // Refresh remote config; the listener continues once the fetch completes
                        val remoteConfigInstance = FirebaseRemoteConfig.getInstance()
                        // 3600 is the minimum fetch interval in seconds, so a fetch within the
                        // past hour is served from cache.
                        remoteConfigInstance.fetch(3600)
                            .addOnCompleteListener(signUpActivity) {
                                // The listener runs when the fetch completes, whether it succeeded
                                // or failed, and stores the string currently held for the key
                                // before showLoading.
                                preferenceData.putString(
                                    "subscription_date",
                                    remoteConfigInstance.getString("subscription_block_starting_from_Date_Android")
                                )
                                view.showLoading()
                            }
                    }
            }
            .doOnError { e: Throwable ->
                    view.onPushReceived()

                    // Status checks run in order: 403, then 423 or 500, then 409; an error that
                    // matches none of them reaches showError.
                    if (e is HttpException && e.code() == 403) {
                        view.showMessageDialog(R.string.record_not_matching)
                        return@doOnError
                    }

                    if (e is HttpException && (e.code() == 423 || e.code() == 500)) {

                        // With confirmation disabled, a 423 or 500 falls through the 409 check to
                        // showError.
                        if(interactor.preference.isEmailConfirmationEnabled()) {
                            view.showEmailConfirmation()
                            return@doOnError
                        }
                    }

                    if (e is HttpException && e.code() == 409) {
                        view.showMessageDialog(R.string.account_already_used)
                        return@doOnError
                    }

                    showError(e)
            }))
    }
}
