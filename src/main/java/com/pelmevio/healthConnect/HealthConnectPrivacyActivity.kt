package com.pelmevio.healthConnect

import app.product.ui.ClickDispatcher
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import bindings.WebViewBinding
import com.pelmevio.us.R
import com.pelmevio.healthConnect2.PrivacyWebViewClient
import java.util.Locale

/**
 * Activity for displaying the privacy policy web page.
 * This Activity hosts a WebView that loads the privacy policy URL,
 * Extends [AppCompatActivity].
 */
class HealthConnectPrivacyActivity : AppCompatActivity() {

    val binding: WebViewBinding by lazy { WebViewBinding.inflate(layoutInflater) }

    /**
     * Lifecycle method invoked when the Activity is first created.
     *
     * @param savedInstanceState A Bundle containing the activity's previous state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            if (TextUtils.getLayoutDirectionFromLocale(
                    Locale.getDefault()
                ) == View.LAYOUT_DIRECTION_RTL
            ) {
                appBarInc.back.rotation = 180f
            } else {
                appBarInc.back.rotation = 0f
            }

            appBarInc.title.text = getString(R.string.privacy_policy)
            appBarInc.back.setOnClickListener(
                ClickDispatcher(this@HealthConnectPrivacyActivity, 11)
            )

            // The client is set before loadUrl so the very first navigation already goes through
            // it.
            val webViewClient = PrivacyWebViewClient(this@HealthConnectPrivacyActivity)
            webView.apply {
                this.webViewClient = webViewClient
                settings.javaScriptEnabled = true
                // A cached copy is used even if stale; the network is used only when nothing is
                // cached.
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                // privacyPolicyUrl is declared below but initialized at construction, so it is
                // already set when onCreate runs.
                loadUrl(privacyPolicyUrl)
            }
        }
    }

    /**
     * The URL of the privacy policy to be displayed in the WebView.
     */
    private val privacyPolicyUrl = "https://www.company.example/privacy-policy/"
}
