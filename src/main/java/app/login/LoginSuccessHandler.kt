/*
 * Copies the logged-in user's profile into the presenter's preferences, then hands the user to
 * handleLoginSuccess to choose the next screen.
 */
package app.login

import android.app.Activity
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.screens.login.LoginActivity
import nq.Logger

class LoginSuccessHandler(val presenter: LoginPresenter, activity: LoginActivity) : (UserData) -> Unit {

    /**
     * Kept as an Activity because handleLoginSuccess binds the remote config listener to it.
     */
    val activity: Activity = activity

    override fun invoke(user: UserData) {
        Logger.debug("Source:  login ${user.source}")
        val prefs = presenter.preferenceData
        // The whole user, id and email are always written. Gender falls back to an empty string,
        // and a null height becomes "null". Photo and names are written only when non-null.
        prefs.setUserData(user)
        prefs.setUserId(user.id)
        prefs.setEmail(user.email)
        prefs.putString("user_gender", user.gender.orEmpty())
        prefs.setHeight("${user.height}")
        prefs.setSource(user.source)
        user.photo?.let {
            prefs.putString("user_photo", it)
        }
        user.firstName?.let {
            prefs.setFirstName(it)
        }
        user.lastName?.let {
            prefs.setLastName(it)
        }
        LoginPresenter.handleLoginSuccess(presenter, activity, user)
    }
}
