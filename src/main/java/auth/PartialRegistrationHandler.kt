/*
 * Handles a user returned by a partial registration. It copies the user's fields into the
 * presenter's preferences, sets two flags to true and calls the view's onPushReceived. It then
 * passes the name user_register_partial with an empty Bundle to FirebaseAnalytics and shows the
 * partial-registration screen.
 */
package auth

import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.google.firebase.analytics.FirebaseAnalytics
import android.os.Bundle

internal class PartialRegistrationHandler(private val viewModel: SignUpPresenter) : (UserData) -> Unit {

    override fun invoke(userData: UserData) {
        with(viewModel) {
            preferenceData.setUserId(userData.id)
            // A null first name, last name or photo leaves the stored value unchanged; id, email
            // and the whole user object are always written.
            userData.firstName?.let { preferenceData.setFirstName(it) }
            userData.lastName?.let { preferenceData.setLastName(it) }
            preferenceData.setEmail(userData.email)
            preferenceData.setUserData(userData)
            userData.photo?.let { preferenceData.putString("user_photo", it) }

            preferenceData.putBoolean("daily_tip_enabled", true)
            preferenceData.putBoolean("terms_conditions", true)

            view.onPushReceived()

            FirebaseAnalytics.getInstance(PelmeVioApp.instance).a(Bundle(), "user_register_partial")

            view.showPartialRegistration()
        }
    }
}
