/*
 * When user data arrives, shows it in the presenter's view. It then identifies the Selnodex
 * profile by the user id and updates that profile with the user's email, leaving external
 * analytics enabled.
 */
package app.main

import app.dispatch.ModeDispatcher
import app.events2.SwitchingCallbackAdapter
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfileParameters
import com.pelmevio.remote.model.common.UserData

class UserDataIdentifier(private val presenter: MainPresenter) : (UserData) -> Unit{
    override fun invoke(it: UserData) {
        presenter.view.showUserData(it)
        // The Selnodex profile is identified by the user id as a string.
        Selnodex.identify(
            it.id.toString(),
            SwitchingCallbackAdapter(14)
        )

        Selnodex.updateProfile(
            SelnodexProfileParameters.Builder()
                .withEmail(it.email)
                .withExternalAnalyticsDisabled(
                    false
                ).build(), ModeDispatcher(13)
        )
    }
}
