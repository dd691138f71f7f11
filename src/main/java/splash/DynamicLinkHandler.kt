/*
 * Given an optional xi.g_2 value on the splash screen, settles one deep link from it or from the
 * launch intent and saves any source query parameter. It then hands the link, possibly null, to
 * the presenter and starts a remote-config fetch.
 */
package splash

import android.net.Uri
import android.widget.Toast
import com.pelmevio.screens.splash.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import listeners.CompleteListener
import nq.Logger

class DynamicLinkHandler(
    private val activity: SplashActivity
) : (xi.g_2?) -> Unit {

    override fun invoke(pendingDynamicLinkData: xi.g_2?) {
        Logger.log("DynamicLink: success: pendingDynamicLinkData:$pendingDynamicLinkData")

        var deepLink: Uri? = null
        if (pendingDynamicLinkData != null || activity.intent?.data != null) {

            // Get deep link from result (may be null if no link is found)
            deepLink = when {
                // When a value is present, its a?.n string is parsed as the URI. If that is null,
                // the intent's data is used instead.
                pendingDynamicLinkData != null ->
                    pendingDynamicLinkData.a
                        ?.n
                        ?.let(Uri::parse)
                        ?: activity.intent?.data

                else -> activity.intent?.data
            }

            if (deepLink?.toString()?.contains("/group/invite/") == true) {
                Toast.makeText(activity, "Powered by SampleApp", Toast.LENGTH_SHORT).show()
            }

            deepLink?.getQueryParameter("source")?.let {
                activity.presenter.preference.setSource(it)
            }
        }

        activity.presenter.handleDeepLink(deepLink)

        val presenter = activity.presenter
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The fetch passes 3600 seconds as the cache expiry. The listener is tied to the
        // activity's lifecycle.
        remoteConfig.fetch(3600L).addOnCompleteListener(activity, CompleteListener(8, remoteConfig, presenter))

    }

}
