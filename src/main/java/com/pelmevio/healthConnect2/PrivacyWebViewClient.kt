/*
 * A WebView client that drives the privacy screen's progress bar, reaching it through the
 * activity's binding. It shows the bar when a page starts loading and hides it when loading
 * finishes.
 */
package com.pelmevio.healthConnect2

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelmevio.healthConnect.HealthConnectPrivacyActivity

class PrivacyWebViewClient(
    private val activity: HealthConnectPrivacyActivity
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        activity.binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        activity.binding.progressBar.visibility = View.GONE
    }
}
