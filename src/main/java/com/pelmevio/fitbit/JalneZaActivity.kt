/*
 * Hosts an authorization page in a WebView. It reads the auth and callback URLs from intent
 * extras, enables JavaScript, hands page handling to a JalneZaWebViewClient built with this
 * activity, and then loads the auth URL.
 */
package com.pelmevio.fitbit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.bindings.WebPageBinding
import app.fitbit.JalneZaWebViewClient
import com.pelmevio.us.R

class JalneZaActivity : AppCompatActivity() {

    /**
     * The binding is created lazily on first access, which happens in setContentView.
     */
    private val binding: WebPageBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_web_page, null) as LinearLayoutCompat
        WebPageBinding(root, root.findViewById(R.id.webView))
    }

    var authUrl = ""
    var authCallbackUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra leaves an empty string, and that empty string is what loadUrl receives.
        authUrl = intent.getStringExtra("param_url_auth") ?: ""
        authCallbackUrl = intent.getStringExtra("param_url_auth_callback") ?: ""

        with(binding.webView) {

            settings.javaScriptEnabled = true
            webViewClient = JalneZaWebViewClient(this@JalneZaActivity)
            loadUrl(authUrl)
        }
    }
}
