/*
 * Handles a saved profile: logs an analytics event for the new gender, copies the returned fields
 * into user preferences, then notifies the view that the profile was saved.
 */
package accountedit

import analytics.AnalyticsLogger
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.google.firebase.analytics.FirebaseAnalytics

class SaveUserDataHandler(private val presenter: ProfilePresenter) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        // Only the exact lowercase values male, female and other log an event; any other value,
        // including null, logs nothing but is still stored below.
        when (userData.gender) {
            "male" -> {
                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.getInstance(
                        PelmeVioApp.get()
                    ),
                    "user_gender_male_updated"
                )
            }

            "female" -> {
                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.getInstance(
                        PelmeVioApp.get()
                    ),
                    "user_gender_female_updated"
                )
            }

            "other" -> {
                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.getInstance(
                        PelmeVioApp.get()
                    ),
                    "user_gender_other_updated"
                )
            }
        }

        // A null gender falls back to an empty string, so this key is always written.
        presenter.preferenceData.putString2("user_gender", userData.gender ?: "")
        presenter.preferenceData.setHeight(userData.height.toString())

        presenter.preferenceData.setUserData(userData)

        // Optional fields are written only when present, so a null in the response leaves the
        // previously stored value untouched.
        if (userData.firstName != null)
            presenter.preferenceData.setFirstName(userData.firstName)

        if (userData.lastName != null)
            presenter.preferenceData.setLastName(userData.lastName)

        if (userData.photo != null)
            presenter.preferenceData.putString2("user_photo", userData.photo!!)

        if (userData.createdAt != null)
            presenter.preferenceData.putString2("user_created_at", userData.createdAt)

        if (userData.birthDate != null)
            presenter.preferenceData.setBirthdate(userData.birthDate)


        // Source is written unconditionally, unlike the optional fields above.
        presenter.preferenceData.setSource(userData.source)

        // The view is told only after every preference write has run.
        presenter.view.onProfileSaved()
    }
}
