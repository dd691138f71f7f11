package onboarding

import androidx.activity.OnBackPressedCallback
import com.pelmevio.screens.welcome.WelcomeActivity

/**
 * System back goes one welcome screen back; on the first screen it closes the welcome screens.
 */
class BackPressCallback(private val activity: WelcomeActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        WelcomeActivity.navigateOnboarding(activity, true)
    }
}
