/*
 * Runs the social login call and routes the user by the returned profile. The request is created
 * inside flatMap on a Single passed through RxUtils.subscribeOnIo. On success, ExtractUserData
 * unwraps the payload and UserDataSaver persists it before the main success block writes more
 * preferences and picks a screen. Errors pass through PendingEmailErrorHandler first and are then
 * mapped to dialogs here. The subscription is registered with addDisposable.
 */
package pelmevio.auth

import analytics.AnalyticsLogger
import android.app.Activity
import app.user.prefs.UserPrefs
import ui.base.BasePresenter
import rx.RxUtils
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.us.R
import com.google.firebase.analytics.FirebaseAnalytics
import retrofit2.HttpException

class SocialSignUpPresenter(
        view: SocialSignUpView,
        val interactor: AuthInteractor,
        val preferenceData: UserPrefs)
    : BasePresenter<SocialSignUpView>(view) {

    /**
     * Logs in with the social account and routes the user by the returned profile.
     */
    fun handleSocialLogin(activity: Activity, request: SocialLoginRequest) {
        // Paired with the doFinally below, which always hides the indicator again.
        view.showLoading()

        // flatMap defers calling loginWithSocial until subscription; UserDataSaver runs upstream,
        // so it finishes before the success block below.
        val login = RxUtils.subscribeOnIo(io.reactivex.Single.just(Unit)).flatMap { _: Unit ->
            interactor.unAuthorizedService.loginWithSocial(request.provider, request).map(ExtractUserData)
                .doOnSuccess(UserDataSaver(interactor))
                .doOnError(PendingEmailErrorHandler(interactor))
        }
        // doFinally hides loading on success, error or disposal.
        val onMainThread = login.observeOn(sm.a_2.a()).doFinally { view.hideLoading() }
        // The cast throws if any other Activity is passed; the cast activity is later given to
        // addOnCompleteListener.
        val signUpActivity = activity as SocialSignUpActivity
        val withSuccess = onMainThread.doOnSuccess(object : (UserData) -> Unit {
            override fun invoke(data: UserData) {
                nq.a_2.c("handleSignedInAccount onSuccess: User Response: ${data.id}")
                // if user is new or does not have valid Sign Up data
                if (!data.isValid()) {
                    // For invalid data this block writes no prefs, although UserDataSaver has
                    // already stored the response.
                    nq.a_2.c("handleSignedInAccount onSuccess: new SignUp}")
                } else {
                    // save user data if it's valid
                    preferenceData.putString("user_gender", data.gender ?: "")
                    preferenceData.setHeight(data.height.toString())
                    preferenceData.setSource(data.source)
                    preferenceData.setUserId(data.id)
                    preferenceData.setEmail(data.email)
                    preferenceData.setUserData(data)
                    data.photo?.let { preferenceData.putString("user_photo", it) }
                    if (data.firstName != null) {
                        preferenceData.setFirstName(data.firstName)
                    }
                    if (data.lastName != null) {
                        preferenceData.setLastName(data.lastName)
                    }
                }

                // These two flags are written after every successful login, valid or not, before
                // routing.
                preferenceData.putBoolean("terms_conditions", false)
                preferenceData.putBoolean("daily_tip_enabled", true)

                // Routing order: an unconfirmed e-mail with confirmation enabled comes first, then
                // an incomplete profile, then the full sign-in path.
                if (!data.confirmed && interactor.preference.isEmailConfirmationEnabled()) {
                    // If user is not confirmed and confirmation is enabled
                    view.showEmailConfirmation()
                } else {
                    if (!data.isValid()) {
                        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(PelmeVioApp.get()), "user_register_partial")
                        view.showIncompleteProfile()
                    } else {
                        // Both branches do the same work except for the flag passed to
                        // RemoteConfigFetchListener, which is true only when a group invitation is
                        // pending.
                        if (interactor.preference.hasPendingGroupInvitation()) {
                            val source = data.source
                            FirebaseAnalytics.getInstance(PelmeVioApp.get()).setUserProperty("user_source", source)
                            go.j_2.n(view.getActivity(), interactor.preference, data)
                            val mRemoteConfig = ek.e_2.e()
                            // The listener receives this presenter and is registered with
                            // signUpActivity as its activity.
                            mRemoteConfig.b(3600L).addOnCompleteListener(signUpActivity, RemoteConfigFetchListener(mRemoteConfig, this@SocialSignUpPresenter, true))
                        } else {
                            val source = data.source
                            FirebaseAnalytics.getInstance(PelmeVioApp.get()).setUserProperty("user_source", source)
                            go.j_2.n(view.getActivity(), interactor.preference, data)
                            val mRemoteConfig = ek.e_2.e()
                            mRemoteConfig.b(3600L).addOnCompleteListener(signUpActivity, RemoteConfigFetchListener(mRemoteConfig, this@SocialSignUpPresenter, false))
                        }
                    }
                }
            }
        })
        // Errors reach the user only through this doOnError.
        addDisposable(RxUtils.subscribeSilently(withSuccess.doOnError { error: Throwable ->
                if (error is HttpException) {
                    when (error.code()) {
                        // 403 shows the record_not_matching dialog.
                        403 ->
                            view.showMessageDialog(R.string.record_not_matching)
                        // 423 was already flagged by PendingEmailErrorHandler. The confirmation
                        // screen appears only if confirmation is enabled; otherwise it falls to
                        // showError, as any other code such as 500 does.
                        423 ->
                            if (interactor.preference.isEmailConfirmationEnabled()) {
                                view.showEmailConfirmation()
                            } else {
                                showError(error)
                            }
                        else -> showError(error)
                    }
                } else {
                    showError(error)
                }
            }))
    }
}
