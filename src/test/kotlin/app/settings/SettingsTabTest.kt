package app.settings

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.dialogs.LogoutDialog
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.pelmevio.remote.model.request.PNSubscribeUnsubscribeRequest
import app.user.repository.UserRepository
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.signIn
import testing.waitUntil

/** Adds [fragment] to a plain activity of the app's theme, as the main screen's pager does. */
fun <T : Fragment> host(fragment: T): T {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `the settings tab shows the user, shares an invite and logs out`() {
        signIn(backend)
        val prefs = GlobalContext.get().get<UserPrefs>()
        prefs.putString("fcm_token", "token1")
        GlobalContext.get().get<ApiService>().subscribePushNotifications(PNSubscribeUnsubscribeRequest("token1")).blockingGet()
        val settings = host(MoreSettingsFragment())
        val email = settings.requireView().findViewById<TextView>(R.id.tvEmail)
        waitUntil { email.text.isNotEmpty() }
        assertEquals("ann@example.com", email.text.toString())
        val shadow = shadowOf(settings.requireActivity())
        var next: Intent? = null

        settings.binding!!.shareAppView.root.performClick()
        waitUntil { shadow.nextStartedActivity?.also { next = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, next!!.action)
        assertTrue(next!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("http"))

        settings.binding!!.signOutView.root.performClick()
        (ShadowDialog.getLatestDialog() as LogoutDialog).findViewById<TextView>(R.id.logOutTV).performClick()
        waitUntil { shadow.nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(backend.server.pushTokens("ann@example.com").isEmpty())
        val users = GlobalContext.get().get<UserRepository>()
        var cached = true
        Thread { cached = runCatching { users.database.userDao().getCurrentUser().blockingGet() }.isSuccess }.apply { start(); join() }
        assertFalse(cached)
        assertNull(prefs.getString("access_token"))
    }
}
