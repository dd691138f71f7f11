/*
 * Robolectric tests of the main screen's dashboard against the fake Backend. They cover sending
 * and showing Health Connect steps on resume, and the group picker and get-pro button. They cover
 * the record dialog for steps, water and floors, including its refusal of unchanged values. They
 * also cover a water reminder push, an invite link opened from the splash, and the day's message
 * on the record card and in the daily tip. Shared helpers open a record dialog and read back what
 * the fake server stored.
 */
package app.dashboard

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.remote.api.ApiService
import app.steps.MetricType
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.pelmevio.notifications.PushNotificationsService
import com.pelmevio.screens.chat.view.ChatMember
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.open
import com.pelmevio.screens.prefs
import app.ui.util.buildPopupKey
import org.robolectric.annotation.GraphicsMode
import pelmevio.dialog.DailyTipDialogFragment
import com.pelmevio.screens.splash.SplashActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testing.signInWithProfile
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialogs.GroupPickerDialog
import app.steps.RecordInputDialog
import com.pelmevio.screens.main.MainActivity
import b1.HealthConnectStore
import com.pelmevio.screens.main.createGroup
import com.pelmevio.screens.main.signInWithGroup
import com.pelmevio.screens.main.startMain
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import n1.DataOrigin
import n1.Metadata
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.waitUntil
import java.time.Duration
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `on resume the dashboard sends the steps that Health Connect holds and shows them`() {
        val groupId = signInWithGroup(backend)
        // The permission and the record are set before the main screen starts, so the first resume
        // finds them.
        HealthConnectStore.grantedPermissions += l1.a_2.a(n1.s0_2::class)
        HealthConnectStore.records += n1.s0_2(Instant.now().minusSeconds(60), null, Instant.now(), null, 4200,
            Metadata("r1", DataOrigin("com.google.android.apps.fitness")))
        // Robolectric's package manager knows no icon of the installed app unless one is set.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setApplicationIcon("com.pelmevio.us", ColorDrawable())
        val screen = startMain(backend, signedIn = true)

        // Pausing and resuming triggers the on-resume sync this test is about.
        screen.pause().resume()
        // The count is shown against a target of 10000, so 4200 appears as "4200 / 10000".
        waitUntil { screen.get().findViewById<TextView>(R.id.textView3).text == "4200 / 10000" }
        // The loading bar shows and hides after delays, so the clock moves on until it is gone.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.get().findViewById<View>(R.id.loadingProgressBar).visibility == View.GONE
        }
        // The last steps record is used because the group can hold other types and earlier
        // entries.
        assertEquals(4200f, backend.server.records(groupId).last { it["type"].asString == "steps" }["value"].asFloat)
    }

    @Test
    fun `the group picker switches the dashboard to the chosen group, get pro opens the plans`() {
        signInWithGroup(backend)
        createGroup("Climbers", 6000)
        val main = startMain(backend, signedIn = true).get()
        // The group shown first is not fixed, so the test switches to whichever of the two is not
        // shown.
        val other = if (main.findViewById<TextView>(R.id.textView2).text == "Walkers") "Climbers" else "Walkers"

        main.findViewById<View>(R.id.textView2).performClick()
        val picker = { main.supportFragmentManager.findFragmentByTag("enrolledGroups") as GroupPickerDialog? }
        // The picker fills later, so the wait is for both rows: the signed-in group and Climbers.
        waitUntil { picker()?.rvGroups?.childCount == 2 }
        val rows = (0 until 2).map { picker()!!.rvGroups.getChildAt(it) }
        // single fails if no row or both rows carry the name.
        rows.single { it.findViewById<TextView>(R.id.tvGroupName).text == other }.findViewById<View>(R.id.cvGroup).performClick()
        waitUntil { main.findViewById<TextView>(R.id.textView2).text == other }

        main.findViewById<View>(R.id.buttonSave).performClick()
        assertEquals(SubscriptionPlansInAppActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** A click on the dashboard's [card] opens the record dialog; an unchanged value is refused. */
    private fun openRecordDialog(main: MainActivity, card: Int): RecordInputDialog {
        main.findViewById<View>(card).performClick()
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // The dialog is a child of the dashboard fragment, so it is looked up there, not on the
        // activity.
        val dialog = { dashboard.childFragmentManager.findFragmentByTag("RecordInputDialog") as RecordInputDialog? }
        waitUntil { dialog()?.isResumed == true }
        // Submitting before any edit must raise the no-changes toast, and the dialog stays open
        // for the caller to fill in.
        dialog()!!.binding.rlSubmit.performClick()
        assertEquals(main.getString(R.string.no_changes_detected), ShadowToast.getTextOfLatestToast())
        return dialog()!!
    }

    /**
     * The only group's only record; this fails if the test sent more than one.
     */
    private fun sent() = backend.server.records(backend.server.groupIds().single()).single()

    @Test
    fun `typed steps are sent to the group and the dashboard shows them, empty steps are refused`() {
        val main = startMain(backend).get()
        val dialog = openRecordDialog(main, R.id.secondParentLayout)
        dialog.binding.etSteps.setText("2500")
        dialog.binding.rlSubmit.performClick()
        waitUntil { main.findViewById<TextView>(R.id.textView3).text == "2500 / 10000" }
        assertEquals("steps", sent()["type"].asString)
    }

    @Test
    fun `glasses of water go up by one a click, and an unchanged count is refused`() {
        val main = startMain(backend).get()
        val dialog = openRecordDialog(main, R.id.sixthParentLayout)
        // Two clicks from an empty count give 2, shown as "2 / 8".
        repeat(2) { dialog.binding.btnAdd.performClick() }
        dialog.binding.rlSubmit.performClick()
        waitUntil { main.findViewById<TextView>(R.id.textView4).text == "2 / 8" }
        assertEquals(2f, sent()["value"].asFloat)
    }

    @Test
    fun `a second steps entry is added to the first on the dashboard and the backend`() {
        val main = startMain(backend).get()
        // Entries add up: 2500 then 300 shows 2800, and the backend's last record holds the sum
        // rather than the 300 typed.
        for ((steps, shown) in listOf("2500" to "2500", "300" to "2800")) {
            val dialog = openRecordDialog(main, R.id.secondParentLayout)
            dialog.binding.etSteps.setText(steps)
            dialog.binding.rlSubmit.performClick()
            waitUntil { main.findViewById<TextView>(R.id.textView3).text == "$shown / 10000" }
        }
        assertEquals(2800f, backend.server.records(backend.server.groupIds().single()).last()["value"].asFloat)
    }

    @Test
    fun `an empty floors entry keeps the dialog open with no changes detected`() {
        val main = startMain(backend).get()
        val dialog = openRecordDialog(main, R.id.summaryAndAppreciationActivity)
        // Cleared so the toast checked below comes from this empty submit, not from the one
        // openRecordDialog already raised.
        ShadowToast.reset()
        dialog.binding.etCount.setText("")
        dialog.binding.rlSubmit.performClick()
        assertEquals(main.getString(R.string.no_changes_detected), ShadowToast.getTextOfLatestToast())
        // Being still added shows the empty entry did not close the dialog.
        assertEquals(true, dialog.isAdded)
    }

    private fun dashboardDialog(main: MainActivity, tag: String) =
        main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().childFragmentManager.findFragmentByTag(tag)

    @Test
    fun `a water reminder push opens the main screen on the water record dialog`() {
        signInWithGroup(backend)
        // The push goes through the real messaging service, and the notification's content intent
        // then starts MainActivity as a tap would.
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "waterReminder", "title" to "Water", "body" to "Drink")))
        val push = shadowOf(shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // The water dialog is recognised by its record_type argument.
        waitUntil { dashboardDialog(main, "RecordInputDialog")?.arguments?.getSerializable("record_type") == MetricType.WATER }
    }

    @Test
    fun `an invite link opened while signed in shows the invitation on the dashboard, and join joins the group`() {
        // The group is created before sign-in, and its invite code is read from the server's
        // reply.
        val code = JsonParser.parseString(ChatMember(backend).post("group", """{"name":"Hikers"}""")).asJsonObject["code"].asString
        signInWithProfile(backend)
        // The intent the splash hands on is used to build the main screen, as if the link had been
        // opened there.
        val next = open<SplashActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/group/invite/$code"))).nextScreen()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val join = { dashboardDialog(main, "InviteScreenDialog")?.view?.findViewById<View>(R.id.tvJoin) }
        waitUntil { join()?.isShown == true }
        join()!!.performClick()
        // The join is confirmed through the API's group list, not on screen.
        waitUntil { GlobalContext.get().get<ApiService>().getGroups().blockingGet().data.any { it.name == "Hikers" } }
    }

    /** Starts the app at its splash with a group started today; the main screen once its record card has a message. */
    private fun mainFromSplash(): MainActivity {
        createGroup("Walkers", 10000)
        val main = Robolectric.buildActivity(MainActivity::class.java, open<SplashActivity>().nextScreen()).setup().get()
        // Callers read the card's message, so the helper waits until it has loaded.
        waitUntil { main.findViewById<TextView>(R.id.textView11).text.isNotEmpty() }
        return main
    }

    @Test
    fun `the record card shows the day's message published for the user's source`() {
        signInWithProfile(backend)
        assertEquals("You are ahead today, keep the pace!", mainFromSplash().findViewById<TextView>(R.id.textView11).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `on a tip day, when the rate-us check closes without its dialog, the daily tip opens with the day's message`() {
        signInWithProfile(backend)
        // These keys are set true before the splash runs, so the main screen finds them set when
        // it starts.
        listOf("daily_tip_enabled", "auto_weight_detection_popup_shown", "paywall displayed", buildPopupKey())
            .forEach { prefs().putBoolean2(it, true) }
        val main = mainFromSplash()
        val tip = { main.supportFragmentManager.findFragmentByTag("DailyTipsDialog") as DailyTipDialogFragment? }
        // 15 seconds, longer than the default wait, because the tip opens only after the rate-us
        // check has finished.
        waitUntil(15_000) { tip()?.isResumed == true }
        // The tip's subtitle must equal the card's message for the same day.
        assertEquals(main.findViewById<TextView>(R.id.textView11).text.toString(), tip()!!.binding.subtitleText.text.toString())
    }
}
