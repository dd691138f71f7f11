/*
 * Ends the screen's loading state and lets the back button leave again.
 */
package com.pelmevio.screens.account.edit

internal class ReloadCallback(private val activity: EditAccountActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onPushReceived()
        activity.canExit = true
    }
}
