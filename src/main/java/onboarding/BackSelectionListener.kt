package onboarding

import com.pelmevio.screens.welcome.WelcomeActivity

/**
 * The back arrow of a question screen goes one screen back.
 */
class BackSelectionListener(private val activity: WelcomeActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        WelcomeActivity.navigateOnboarding(activity, true)
    }
}
