/*
 * Routes a click to one screen action picked by the integer type fixed at construction, casting
 * the untyped target to the activity that action expects. Types 0 to 4 open the group screen,
 * start social sign-in, open subscription plans, buy the monthly product or close the in-app plans
 * screen; any other value treats the target as a tutorial step. A target that does not match its
 * type throws a ClassCastException only when the click arrives.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import app.callbacks3.SwitchingCallback
import app.facebook.FacebookLoginHelper
import app.util.PaywallState
import pelmevio.auth.FacebookLoginCallback
import com.selnodex.Selnodex
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.screens.trialEnd.TrialEndReminderActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import callbacks.ActivityResultListener
import tutorial.TutorialStep

/**
 * Click listener shared by several screens; [type] selects the action run on [target].
 */
class ActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> onClickCreateCommunity(target)
            1 -> onClickSignIn(target)
            2 -> onClickTrialEndReminderTryPremiumButton(target)
            3 -> {
                // The flag is set before the product lookup, so it stays true even when
                // monthlyProduct is null and no purchase starts.
                PaywallState.purchaseClicked = true
                (target as SubscriptionPlansActivity).monthlyProduct?.let { productDetails ->
                    Selnodex.makePurchase(
                        target,
                        productDetails,
                        callback = SwitchingCallback(8, target, productDetails),
                    )
                }
            }

            4 -> {
                (target as SubscriptionPlansInAppActivity).finish()
            }
            else -> (target as TutorialStep).tutorialStepActionsListener?.onAction(target)
        }
    }

    private fun onClickTrialEndReminderTryPremiumButton(context: Any) {
        (context as TrialEndReminderActivity).openSubscriptionPlans()
    }


    private fun onClickSignIn(context: Any) {
        val activity = context as SocialSignUpActivity
        // The check runs before any helper is built, so an offline tap only shows the dialog and
        // leaves the helper untouched.
        if (!isNetworkAvailable(activity)) {
            activity.showMessageDialog(R.string.no_network_connection)
            return
        }
        // The helper is built on the first click and reused on later ones.
        if (activity.socialLoginHelper == null) {
            activity.socialLoginHelper = FacebookLoginHelper(activity, FacebookLoginCallback(activity))
        }
        // Every click installs a fresh result listener, replacing the previous one, before logIn
        // runs.
        activity.socialLoginHelper?.callbackManager = ActivityResultListener()
        activity.socialLoginHelper?.logIn()
    }

    private fun onClickCreateCommunity(context: Any) {
        val activity = context as CreateChallengeActivity
        val intent = Intent(activity, CreateGroupActivity::class.java)
        intent.putExtra("IsFromChallengeScreen", true)
        // NEW_TASK with CLEAR_TASK opens the group screen in a cleared task, and finishAffinity
        // below then closes the activities left in this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)

        activity.finishAffinity()
    }

    /**
     * True when the active network offers Wi-Fi or cellular transport.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        // A network with only other transports, such as Ethernet, counts as unavailable.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
