package app.dashboard

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import b1.HealthConnectStore
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.main.signInWithGroup
import com.pelmevio.us.R
import n1.DataOrigin
import n1.Metadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.waitUntil
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val backend = Backend()

    @After
    fun clearHealthConnect() {
        HealthConnectStore.grantedPermissions.clear()
        HealthConnectStore.records.clear()
    }

    @Test
    fun `on resume the dashboard sends the steps that Health Connect holds and shows them`() {
        val groupId = signInWithGroup(backend)
        HealthConnectStore.grantedPermissions += l1.a_2.a(n1.s0_2::class)
        val now = Instant.now()
        HealthConnectStore.records += n1.s0_2(now.minusSeconds(60), null, now, null, 4200,
            Metadata("r1", DataOrigin("com.google.android.apps.fitness")))
        // Robolectric's package manager knows no icon of the installed app unless one is set.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setApplicationIcon("com.pelmevio.us", ColorDrawable())
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val steps = screen.get().findViewById<TextView>(R.id.textView3)
        waitUntil { steps.text == "0 / 10000" }

        screen.pause().resume()
        waitUntil { steps.text == "4200 / 10000" }
        val sent = backend.server.records(groupId).last { it["type"].asString == "steps" }
        assertEquals(4200f, sent["value"].asFloat)
    }
}
