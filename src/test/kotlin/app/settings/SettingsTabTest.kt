/*
 * Drives the settings tab inside the main screen. The tab shows the signed-in email, opens the FAQ
 * and edit screens and shares an invite link. On logout it removes the push token from the server,
 * clears the saved token and cached user, and returns to login.
 */
package app.settings

import android.content.Intent
import android.widget.TextView
import app.dialogs.LogoutDialog
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.questions.QuestionsActivity
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.*

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the settings tab shows the user, shares an invite and logs out`() {
        val main = com.pelmevio.screens.main.startMain(backend).get()
        val prefs = GlobalContext.get().get<UserPrefs>()
        // Push token registration is awaited first, so the empty list after logout shows the token
        // was removed.
        waitUntil { backend.server.pushTokens("ann@example.com").isNotEmpty() }
        val settings = main.supportFragmentManager.fragments.filterIsInstance<MoreSettingsFragment>().single()
        val email = settings.requireView().findViewById<TextView>(R.id.tvEmail)
        waitUntil { email.text.isNotEmpty() }
        assertEquals("ann@example.com", email.text.toString())
        val shadow = shadowOf(settings.requireActivity())
        var next: Intent? = null
        settings.binding!!.btEditProfile!!.performClick()
        settings.binding!!.faqView.root.performClick()
        // nextStartedActivity returns the most recent start first, so the FAQ screen comes out
        // before the edit screen clicked earlier.
        assertEquals(listOf(QuestionsActivity::class.java.name, EditAccountActivity::class.java.name),
            List(2) { shadow.nextStartedActivity.component!!.className })
        settings.binding!!.shareAppView.root.performClick()
        // The share goes out as a chooser whose wrapped intent carries the invite text.
        waitUntil { shadow.nextStartedActivity?.also { next = it } != null }
        assertTrue(next!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("http"))

        settings.binding!!.signOutView.root.performClick()
        (ShadowDialog.getLatestDialog() as LogoutDialog).findViewById<TextView>(R.id.logOutTV).performClick()
        // Logout completes asynchronously, so its next screen is waited for.
        waitUntil { shadow.nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(backend.server.pushTokens("ann@example.com").isEmpty())
        assertNull(prefs.getString("access_token"))
        val dao = GlobalContext.get().get<UserRepository>().database.userDao()
        // The user query runs on its own thread, which is joined before the test ends.
        Thread { assertTrue(runCatching { dao.getCurrentUser().blockingGet() }.isFailure) }.apply { start(); join() }
    }
}
