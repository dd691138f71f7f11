/*
 * Handles a user returned after registration. It records the user's source and a registration
 * event in Firebase Analytics, identifies the user with Selnodex by id and email, shows the user
 * on the view and logs the chosen gender. It then picks the next screen from the preferences,
 * checking them in a fixed order: walkthrough first, then a pending group invitation, then a
 * "showGroupOnboarding" check, and home otherwise.
 */
package app.onboard.listeners

import ae.AnalyticsLogger
import android.os.Bundle
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfileParameters
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.j3_2

class UserSignedInHandler(
    val presenter: ProfilePresenter,
    val request: UpdateUserProfileRequest
) : (UserData) -> Unit {
    override fun invoke(user: UserData) {
        val source = user.source
        // Sets the returned user's source as the "user_source" property before the "user_register"
        // event, which is sent with an empty Bundle.
        FirebaseAnalytics.getInstance(PelmeVioApp.instance).setUserProperty("user_source", source)
        FirebaseAnalytics.getInstance(PelmeVioApp.instance).logEvent("user_register", Bundle())
        j3_2.S(user.id.toString(), null)
        j3_2.R(user.email, null)
        // Both Selnodex callbacks are empty, so their results and errors are ignored.
        Selnodex.identify(user.id.toString()) { }
        Selnodex.updateProfile(
            SelnodexProfileParameters.Builder().withEmail(user.email).withExternalAnalyticsDisabled(false).build()
        ) { }

        presenter.view.showUserDetails(user)
        val gender = request.gender
        if(gender != null) {
            // Gender comes from the request, not the returned user; only "other", "male" and
            // "female" are logged, and any other value logs nothing.
            when (gender) {
                "other" -> AnalyticsLogger.o(FirebaseAnalytics.getInstance(PelmeVioApp.instance), "user_gender_other")
                "male" -> AnalyticsLogger.o(FirebaseAnalytics.getInstance(PelmeVioApp.instance), "user_gender_male")
                "female" -> AnalyticsLogger.o(FirebaseAnalytics.getInstance(PelmeVioApp.instance), "user_gender_female")
            }
        }


        val view = presenter.view
        val interactor = presenter.interactor
        val preference = interactor.preference
        val activity = view.getActivity()
        go.j_2.n(activity, preference, user)
        // Walkthrough wins whenever this preference is true, and it defaults to true when the key
        // is absent, so the later branches run only after it is set to false.
        val isShowWalkThrough = preference.getBoolean("enable_walkthrough_option", true)
        if(isShowWalkThrough) {
            view.showWalkthrough()
        } else if(preference.hasPendingGroupInvitation()) {
            // A pending invitation leads home with true.
            view.showHome(true)
        } else if(ek.e_2.e().d("showGroupOnboarding")) {
            if(!preference.hasPendingGroupInvitation()) {
                view.showOnboardingGroup()
            } else {
                view.showHome(false)
            }
        } else {
            view.showHome(false)
        }
    }
}
