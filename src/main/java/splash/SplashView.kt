package splash

import android.app.Activity
import android.net.Uri
import com.pelmevio.remote.model.common.SplashItem

/**
 * View for the splash screen.
 */
interface SplashView {

    /**
     * Show login screen.
     */
    fun showLogin()

    /**
     * Show onboarding screen.
     */
    fun showOnboarding()

    /**
     * Show main screen.
     */
    fun showMain()

    /**
     * Show confirmation screen.
     */
    fun goToConfirmation(code: String?)

    /**
     * Show item.
     */
    fun showItem(splashItem: SplashItem)

    /**
     * Show reset code screen.
     */
    fun goToResetPassword(resetCode: String?)

    /**
     * Finish splash screen.
     */
    fun finishSplash()

    /**
     * Hide splash screen.
     */
    fun hideSplash()

    /**
     * Get the activity associated to this view.
     */
    val activity: Activity

    /**
     * Opens the main screen.
     */
    fun openMainScreen(clearTask: Boolean)

    /**
     * Opens the given deep link.
     */
    fun openDeepLink(link: Uri?, clearTask: Boolean)

}
