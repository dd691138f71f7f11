package go

import android.app.Activity
import app.tags.OneSignalTags
import app.user.prefs.UserPrefs
import com.onesignal.j3_2
import com.pelmevio.remote.model.common.UserData

/**
 * The step every sign-in ends with (splash with a stored user, login, sign-up, profile completion).
 */
object j_2 {

    /**
     * Ties the push service to the signed-in user: the user id as external id, the email, and the
     * identity tags (business flag from the preferences).
     */
    @JvmStatic
    fun n(activity: Activity?, preference: UserPrefs, user: UserData) {
        j3_2.S(user.id.toString(), null)
        j3_2.R(user.email, null)
        OneSignalTags.sendIdentityTag(
            user.id,
            user.createdAt,
            user.firstName,
            user.gender,
            user.source,
            preference.isBusinessUser()
        )
    }
}
