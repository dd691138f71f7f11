/*
 * Walks the Fitbit sign-in against the Backend server. Switching Fitbit on opens the sign-in page,
 * a redirect carrying the server's code and the page's state connects the account, and switching
 * off makes the server record a revoked token.
 */
package com.pelmevio.fitbit

import android.content.Intent
import android.net.Uri
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import jalneza.AuthTokenStore
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import server.fitbitAuthorizationCode
import server.fitbitRevokedTokens
import testing.*

@RunWith(RobolectricTestRunner::class)
class FitbitSignInTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the sign-in page's redirect connects Fitbit, turning the switch off revokes the token`() {
        signIn(backend)
        val screen = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        val switch = screen.binding.fitbitSwitch
        // The change is made while the switch is marked pressed, as a tap does.
        switch.isPressed = true
        switch.isChecked = true
        switch.isPressed = false
        // The sign-in page is built from the intent that switching on started.
        val page = Robolectric.buildActivity(JalneZaActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(page.authUrl.startsWith(backend.url + "oauth2/authorize?client_id="))

        val code = backend.server.fitbitAuthorizationCode()
        val state = Uri.parse(page.authUrl).getQueryParameter("state")
        // state is copied from the sign-in URL, so the callback carries the value the page issued.
        Robolectric.buildActivity(FitbitActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(page.authCallbackUrl + "?code=" + code + "&state=" + state))).setup()
        waitUntil { switch.isChecked && GlobalContext.get().get<AuthTokenStore>().isFitbitConnected() }

        switch.isPressed = true
        switch.isChecked = false
        waitUntil { backend.server.fitbitRevokedTokens().isNotEmpty() }
    }
}
