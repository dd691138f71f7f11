/*
 * register saves the token to the preferences before calling the backend's push subscription
 * endpoint on the io scheduler. Because the token is saved first, it stays saved even when the
 * request fails, and only the error is logged. updateToken takes exactly the same path as
 * register.
 */
package notifications

import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.pelmevio.remote.model.request.PNSubscribeUnsubscribeRequest
import nq.Logger
import rx.subscribeOnIo

/**
 * Registers the device's FCM token with the backend; the token is kept under "fcm_token".
 */
class NotificationsSubscription(val prefs: UserPrefs, val api: ApiService) {
    val tag = "NotificationsSubscription"

    fun register(newDeviceToken: String) {
        prefs.putString("fcm_token", newDeviceToken)
        api.subscribePushNotifications(PNSubscribeUnsubscribeRequest(newDeviceToken))
            .subscribeOnIo()
            .subscribe(
                { Logger.tag(tag).debug("register(), subscribed") },
                { Logger.error("register(), error: $it") }
            )
    }

    fun updateToken(token: String) = register(token)
}
