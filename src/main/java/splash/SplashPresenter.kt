/*
 * Drives the splash screen's routing. handleDeepLink fetches the app configuration and stores two
 * feature flags. Then, whether or not that fetch succeeds, it runs SplashLoadAction, which loads
 * the stored user and picks the next screen. A valid user goes through navigate and an invalid one
 * finishes the splash. A failed load leads to confirmation, password reset or route. Group
 * invitation links are saved in preferences as a pending flag plus a code.
 */
package splash

import android.annotation.SuppressLint
import android.net.Uri
import app.user.prefs.UserPrefs
import app.util.DateUtils2
import com.pelmevio.PelmeVioApp
import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.remote.model.common.DailyMessageConfig
import com.pelmevio.remote.model.response.AppConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.f3_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import nq.Logger
import rx.subscribeOnIo
import rx.subscribeSilently
import java.util.Date

/**
 * Presenter for the splash screen.
 */
class SplashPresenter constructor(
    val view: SplashView,
    private val interactor: SplashInteractor,
    val preference: UserPrefs
) {

    /**
     * Collects subscriptions passed to addDisposable, such as the user load started by
     * SplashLoadAction.
     */
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The flag defaults to true and is written false only after showing. So the first call shows
     * onboarding and every later call shows login.
     */
    fun route() {

        val isFirsLaunch = preference.getBoolean("is_first_launch", true)

        if (isFirsLaunch) {
            view.showOnboarding()
        } else {
            view.showLogin()
        }

        preference.putBoolean2("is_first_launch", false)

    }

    /**
     * Works like route with its own flag: the first call opens the main screen and ignores link,
     * and later calls open link, which may be null. clearTask goes to the view unchanged.
     */
    fun navigate(link: Uri? = null, clearTask: Boolean = false) {

        val isMainLaunch = preference.getBoolean("is_main_launch", true)

        if (isMainLaunch) {
            view.openMainScreen(clearTask)
        } else {
            view.openDeepLink(link, clearTask)
        }

        preference.putBoolean2("is_main_launch", false)

    }

    /**
     * The configuration request runs on the IO scheduler and the load action on the main thread.
     * doFinally starts that action after success or error, so a failed fetch still lets the user
     * load run, with both flags keeping their earlier values. The returned Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    fun handleDeepLink(uri: Uri?) {

        interactor.unAuthorizedService.getAppConfiguration()
            .doOnSuccess { response ->

                val appConfiguration = response.data as AppConfiguration

                interactor.preference.putBoolean2(
                    "enable_email_confirmation", appConfiguration.enableEmailConfirmation
                )

                interactor.preference.putBoolean2(
                    "enable_walkthrough_option", appConfiguration.enableWalkthroughOption
                )

            }
            .subscribeOnIo()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { SplashLoadAction(uri, this).invoke() }
            .subscribeSilently()
    }


    /**
     * Second stage of handleDeepLink: loads the user and routes on it. uri supplies the source,
     * invitation, confirmation or reset code.
     */
    class SplashLoadAction(
        val uri: Uri?,
        val presenter: SplashPresenter
    ) : () -> Unit {
        override fun invoke() {
            presenter.addDisposable(
                Single.just(presenter)
                    .subscribeOnIo()
                    .flatMap {
                        // Single.just only carries the presenter, so the repository query is
                        // subscribed on the IO scheduler. Results are then handled on the main
                        // thread.
                        presenter.interactor.usersRepository.observeUsers()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { user ->


                        if (user == null) {
                            // With no stored user, the link's source parameter is saved instead.
                            uri?.getQueryParameter("source")?.let {
                                presenter.preference.setSource(it)
                            }

                        } else {

                            // A stored user's own source replaces any source taken from the link.
                            // It is also set as an analytics user property.
                            val source = user.source

                            FirebaseAnalytics.getInstance(PelmeVioApp.instance)
                                .setUserProperty("user_source", source)

                            presenter.preference.setSource(user.source)

                        }

                        // The day's dashboard messages: this package's entry, for the user's source.
                        FirebaseUtils.getPartnerMessages()?.firstOrNull { it.androidPackage == "com.pelmevio.us" }
                            ?.sourcesToShow?.firstOrNull { it.sources?.contains(presenter.preference.getSource()) == true }
                            ?.let {
                                // Built only when an entry for this package has a source group
                                // containing the saved source. It takes today's date from
                                // DateUtils2 and that group's positive, negative and neutral
                                // lists. It is stored as the string from preference.gson.h under
                                // remote_daily_message_config.
                                val config = DailyMessageConfig(DateUtils2.formatServerDate(Date()), 0, it.positiveMessages,
                                    0, it.negativeMessages, 0, it.neutralMessages, 0)
                                presenter.preference.putString("remote_daily_message_config", presenter.preference.gson.h(config))
                            }

                        // Tags crash reports with the user's id.
                        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())

                        go.j_2.n(presenter.view.activity, presenter.preference, user)
                        // Only a valid user reaches navigation. Otherwise any invitation code from
                        // the link is saved and the splash is finished.
                        if (user.isValid()) {
                            var uriHasBeenHandled = false

                            uri?.let {

                                // For links f3_2.t accepts, the code from f3_2.p is stored only
                                // when non-empty. navigate is then called without the link and
                                // with clearTask set.
                                if (f3_2.t(it)) {
                                    val invitationCode = f3_2.p(uri)

                                    if (invitationCode.isNotEmpty()) {

                                        presenter.interactor.preference.putBoolean2(
                                            "pending_group_invitation",
                                            true
                                        )

                                        presenter.interactor.preference.putString2(
                                            "pending_group_invitation_link",
                                            invitationCode
                                        )

                                    }

                                    Logger.log("joined_fromdeep")

                                    presenter.navigate(clearTask = true)

                                    uriHasBeenHandled = true
                                } else {
                                    Logger.log("joined_fromnot_deep")

                                    // Any other link goes to navigate, which opens it only after
                                    // the first main launch.
                                    presenter.navigate(it)
                                    uriHasBeenHandled = true
                                }

                            }

                            // True only when uri is null, since every non-null uri sets the flag
                            // above.
                            if (!uriHasBeenHandled) {
                                Logger.log("joined_fromrandom_first")
                                presenter.navigate()
                            }

                        } else {
                            // Same invitation save as the valid-user path, done before the splash
                            // finishes.
                            if (uri?.let { f3_2.t(it) } == true) {

                                val invitationCode = f3_2.p(uri)

                                if (invitationCode.isNotEmpty()) {

                                    presenter.interactor.preference.putBoolean2(
                                        "pending_group_invitation",
                                        true
                                    )

                                    presenter.interactor.preference.putString2(
                                        "pending_group_invitation_link",
                                        invitationCode
                                    )

                                }
                            }
                            presenter.view.finishSplash()
                        }
                    }
                    .doOnError {
                        // When loading the user fails, the link's source is saved and the link
                        // alone decides the screen.
                        uri?.getQueryParameter("source")?.let {
                            presenter.preference.setSource(it)
                        }

                        var uriHasBeenHandled = false

                        // Checks run in order and the first match wins: invitation with pending
                        // confirmation, confirmation link, reset link, other invitation, then
                        // anything else.
                        uri?.let {

                            /*  An invitation link while an email confirmation is pending: save the invitation link and go to the confirmation screen */
                            if (f3_2.t(uri)
                                && presenter.interactor.preference.getBoolean(
                                    "pending_email_confirmation",
                                    false
                                )
                                && presenter.interactor.preference.isEmailConfirmationEnabled()
                            ) {

                                val invitationCode = f3_2.p(uri)

                                presenter.interactor.preference.putBoolean2(
                                    "pending_group_invitation",
                                    true
                                )

                                presenter.interactor.preference.putString2(
                                    "pending_group_invitation_link",
                                    invitationCode
                                )

                                presenter.view.goToConfirmation(null)

                                uriHasBeenHandled = true

                            } else if (uri.toString().contains("confirmation", true)
                                && presenter.interactor.preference.isEmailConfirmationEnabled()
                            ) {
                                // A wrapped link carries the real URL in its link parameter, and
                                // the code is that URL's last path segment. Any missing part
                                // gives no code.
                                val code = if (uri.host == "links.example") {
                                    // Example: a link parameter ending in /confirm/abc123 gives
                                    // the code abc123.
                                    val params = uri.getQueryParameter("link")
                                    params?.let { Uri.parse(it).lastPathSegment }
                                } else {
                                    // Otherwise the outer URI's own last segment is the code; it
                                    // is null for an empty path.
                                    uri.lastPathSegment
                                }
                                presenter.view.goToConfirmation(code)
                                uriHasBeenHandled = true
                            } else {
                                // Both words match case-insensitively anywhere in the URI text,
                                // but the code must come from an exact resetCode query parameter.
                                val shouldOpenWithResetPassword =
                                    uri.toString().contains("resetPassword", true)
                                            && uri.toString().contains("resetCode", true)
                                            && uri.getQueryParameter("resetCode") != null

                                if (shouldOpenWithResetPassword) {
                                    // The condition above ensures "resetCode" is present as a
                                    // query parameter.
                                    val code = uri.getQueryParameter("resetCode")!!
                                    presenter.view.goToResetPassword(code)
                                    uriHasBeenHandled = true
                                } else if (f3_2.t(uri)) {
                                    val invitationCode = f3_2.p(uri)
                                    presenter.interactor.preference.putBoolean2(
                                        "pending_group_invitation",
                                        true
                                    )
                                    presenter.interactor.preference.putString2(
                                        "pending_group_invitation_link",
                                        invitationCode
                                    )
                                    uriHasBeenHandled = true
                                    presenter.route()
                                } else {
                                    // Any other link is dropped and route alone picks the screen.
                                    uriHasBeenHandled = true
                                    presenter.route()
                                }
                            }
                        }

                        // Reached only with a null uri. A pending confirmation opens the
                        // confirmation screen with no code, and here the enabled setting is not
                        // checked.
                        if (!uriHasBeenHandled) {
                            if (presenter.interactor.preference.getBoolean(
                                    "pending_email_confirmation", false
                                )
                            ) {
                                presenter.view.goToConfirmation(null)
                            } else {
                                presenter.route()

                            }
                        }
                    }
                    .subscribeSilently()
            )
        }
    }
}
