package app.dashboard

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialogs.GroupPickerDialog
import app.remote.api.ApiService
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import model.request.GroupRequest
import org.koin.core.context.GlobalContext
import java.time.LocalDate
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

    @Test
    fun `the group picker switches the dashboard to the chosen group, get pro opens the plans`() {
        signInWithGroup(backend)
        GlobalContext.get().get<ApiService>().createGroup(
            GroupRequest(groupName = "Climbers", stepsTarget = 6000, floorsTarget = 5, waterTarget = 6,
                weightTarget = 70, challengeDuration = 2, startDate = LocalDate.now().toString())
        ).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val steps = main.findViewById<TextView>(R.id.textView3)
        waitUntil { steps.text.endsWith("/ 10000") || steps.text.endsWith("/ 6000") }
        val other = if (steps.text.endsWith("/ 6000")) "Walkers" else "Climbers"

        main.findViewById<View>(R.id.textView2).performClick()
        waitUntil { (main.supportFragmentManager.findFragmentByTag("enrolledGroups") as GroupPickerDialog?)?.rvGroups?.childCount == 2 }
        val picker = main.supportFragmentManager.findFragmentByTag("enrolledGroups") as GroupPickerDialog
        val rows = (0 until 2).map { picker.rvGroups.getChildAt(it) }
        rows.single { row -> texts(row).contains(other) }.findViewById<View>(R.id.cvGroup).performClick()
        waitUntil { main.findViewById<TextView>(R.id.textView2).text == other }

        main.findViewById<View>(R.id.buttonSave).performClick()
        assertEquals(SubscriptionPlansInAppActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
