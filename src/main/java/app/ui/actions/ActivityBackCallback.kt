/*
 * Sends every back press to the challenge screen's own handler, and the callback is enabled from
 * construction.
 */
package app.ui.actions

import androidx.activity.OnBackPressedCallback
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity

class ActivityBackCallback(
    val activity: CreateChallengeActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.handleBackPressed()
    }
}
