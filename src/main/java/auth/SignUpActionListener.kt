/*
 * Reacts to a click on the sign-up screen according to the action code the listener was built
 * with. On the non-zero path it first requires an active network with a Wi-Fi or cellular
 * transport. It then creates the screen's GoogleSignInHelper, with a GoogleSignInCallback, on
 * first use. Finally it launches the helper's sign-in intent for a result.
 */
package auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.view.View
import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.us.R
import app.socialauth.GoogleSignInHelper

/**
 * Click listener for the sign-up screen: action 0 closes the screen, any other action starts Google sign-in
 */
class SignUpActionListener(private val activity: SignUpActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            0 -> activity.finish()
            else -> {
                val connectivity =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Stays false when there is no active network, no capabilities, or only other
                // transports such as Ethernet; the no-network dialog is then shown and nothing
                // starts.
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
                    // The helper is stored on the activity and reused on later clicks, so one
                    // callback instance serves every attempt.
                    if (activity.authHelper == null) activity.authHelper =
                        GoogleSignInHelper(activity, GoogleSignInCallback(activity))
                    val signInIntent = activity.authHelper?.getSignInClient()?.signInIntent
                    signInIntent?.apply {
                        // The 10001 fallback applies only if authHelper is null at this point;
                        // with no sign-in client or intent, nothing is started.
                        activity.startActivityForResult(
                            this,
                            activity.authHelper?.requestCode ?: 10001
                        )
                    }
                }
            }
        }
    }
}
