package com.pelmevio.fitbit

import android.net.Uri
import android.webkit.WebResourceRequest
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import jalneza.AuthTokenStore
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.fitbitRevokedTokens
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class FitbitSignInTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the sign-in page's redirect keeps a Fitbit token, turning the switch off revokes it`() {
        signIn(backend)
        val screen = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        val switch = screen.binding.fitbitSwitch
        switch.isPressed = true
        switch.isChecked = true
        switch.isPressed = false
        val page = Robolectric.buildActivity(JalneZaActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val webView = page.findViewById<android.webkit.WebView>(com.pelmevio.us.R.id.webView)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(backend.url + "oauth2/authorize"))

        // The page signs the user in and redirects to the app's callback with a code.
        val answer = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute()
        val redirect = Uri.parse(answer.header("Location"))
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val tokens = GlobalContext.get().get<AuthTokenStore>()
        waitUntil { tokens.isFitbitConnected() }
        assertTrue(page.isFinishing)
        waitUntil { switch.isChecked }

        switch.isPressed = true
        switch.isChecked = false
        waitUntil { backend.server.fitbitRevokedTokens().isNotEmpty() }
        assertEquals(false, tokens.isFitbitConnected())
    }
}
