/*
 * Watches URLs loaded in the WebView. When one contains the activity's authCallbackUrl, it hands
 * that URL to the token manager and closes the activity.
 */
package app.fitbit

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelmevio.fitbit.JalneZaActivity

class JalneZaWebViewClient(
        private val activity: JalneZaActivity
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url ?: return false
            if (url.toString().contains(activity.authCallbackUrl)) {
                (FitbitSyncService.instance
                    ?: throw IllegalStateException("Fitbit not initialized"))
                    .tokenManager.handleRedirectUri(url)
                activity.finish()
            }
            // Returning false lets the WebView load every URL itself, the callback URL included.
            return false
        }
    }
