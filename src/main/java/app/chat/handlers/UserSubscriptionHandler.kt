package app.chat.handlers

import app.bridge.MultiCallback
import com.selnodex.Selnodex
import com.pelmevio.remote.model.common.UserData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import nq.Logger

class UserSubscriptionHandler(
    private val presenter: ChatPresenter
) : (UserData) -> Unit {

    override fun invoke(user: UserData) {
        Logger.info(
            "UserSubscribed: user ${Gson().toJson(user)}\n " +
                "Selnodex: ${FirebaseRemoteConfig.getInstance()
                    .getBoolean("show_subscription_paywalls_withSelnodex")}"
        )
        // The remote config flag chooses the path. When true, the Selnodex profile decides;
        // otherwise the user data sets pro views directly.
        val isSelnodexUser = FirebaseRemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")
        if (isSelnodexUser) {
            Selnodex.getProfile(MultiCallback(presenter, user))
        } else {
            presenter.setViewsForProUser(
                user
            )
        }
    }
}
