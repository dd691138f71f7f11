/*
 * Resets the local session. When a is called, it wipes all preferences except a few flags and any
 * pending group invitation, then clears every database table. It then restarts the app at the
 * splash screen in a fresh task.
 */
package app.reset

import android.content.Context
import android.content.Intent
import app.user.prefs.UserPrefs
import com.pelmevio.cache.db.PelmeVioDatabase
import com.pelmevio.screens.splash.SplashActivity
import hp.b_2
import hp.c0_2
import hp.f0_2
import hp.x_2

class ResetAuthenticator(
    val context: Context,
    val preference: UserPrefs,
    val database: PelmeVioDatabase
) : b_2 {

    override fun a(route: f0_2?, response: c0_2): x_2? {

        // Keep these flags across the preference wipe
        val isFirstLaunch = preference.getBoolean("is_first_launch", true)
        val isEmailConfirmationEnabled = preference.isEmailConfirmationEnabled()
        val isWalkthroughEnabled = preference.getBoolean("enable_walkthrough_option", true)
        val hasPendingInvitation = preference.hasPendingGroupInvitation()
        val pendingLink = preference.getString("pending_group_invitation_link")

        // Every saved flag above must be read before this clear, since the clear discards all
        // keys.
        preference.prefs.edit().clear().apply()

        preference.putBoolean2("is_first_launch", isFirstLaunch)
        preference.putBoolean2("enable_email_confirmation", isEmailConfirmationEnabled)
        preference.putBoolean2("enable_walkthrough_option", isWalkthroughEnabled)

        // The link is restored only together with the flag; a null stored link would throw at the
        // !! below.
        if (hasPendingInvitation) {
            preference.putBoolean2("pending_group_invitation", true)
            preference.putString2("pending_group_invitation_link", pendingLink!!)
        }

        database.clearAllTables()

        val intent = Intent(
            context,
            SplashActivity::class.java
        )
        // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK lets a non-Activity
        // context start the activity.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(intent)

        // Always returns null after the reset.
        return null

    }
}
