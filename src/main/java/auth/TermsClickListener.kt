/*
 * Handles two kinds of click on the sign-up screen, chosen by action code. Code 0 opens the terms
 * page in an external viewer, and any other code starts Facebook login. The login path repeats the
 * Wi-Fi or cellular network check from SignUpActionListener. It creates the screen's
 * FacebookLoginHelper with a SocialLoginCallback on first use, then calls logIn.
 */
package auth

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import android.view.View
import callbacks.ActivityResultListener
import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.us.R
import app.facebook.FacebookLoginHelper

class TermsClickListener(private val activity: SignUpActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                val url = "https://www.app-vendor.example/terms-and-conditions-of-use"
                val viewTerms = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The viewer is started in its own task rather than on top of the sign-up screen's
                // stack.
                viewTerms.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(viewTerms)
            }
            else -> {
                val connectivity =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Becomes true only if the active network reports a Wi-Fi or cellular transport;
                // otherwise the no-network dialog is shown and login does not start.
                var isConnected = false
                connectivity.activeNetwork?.let {
                    connectivity.getNetworkCapabilities(it)?.let { action ->
                        if (action.hasTransport(TRANSPORT_WIFI) || action.hasTransport(
                                TRANSPORT_CELLULAR
                            )
                        ) {
                            isConnected = true
                        }
                    }
                }
                if (!isConnected) activity.showMessageDialog(R.string.no_network_connection)
                else {
                    if (activity.activityResultDelegate == null) activity.activityResultDelegate =
                        FacebookLoginHelper(activity, SocialLoginCallback(activity))
                    // A new ActivityResultListener replaces the callbackManager on every click,
                    // even when the helper itself is reused.
                    activity.activityResultDelegate?.callbackManager = ActivityResultListener()
                    activity.activityResultDelegate?.logIn()
                }
            }
        }
    }
}
