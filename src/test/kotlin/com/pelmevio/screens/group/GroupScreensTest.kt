/*
 * Robolectric tests of the groups tab and the group screens (details, create, edit and invite)
 * against the Backend rule's server. start builds an activity with Serializable extras and runs it
 * through setup, returning the controller so tests can recreate it; open returns only the
 * activity; next waits for the next started intent and consumes it. Tests set up state through the
 * ApiService or a ChatMember, tap views by id and then check the server or the intents the screens
 * start. Several tests recreate a screen to check that dialogs and pickers are not brought back.
 */
package com.pelmevio.screens.group

import com.pelmevio.screens.confirmDialog
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.request.RecordRequest
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.chat.view.ChatMember
import com.pelmevio.screens.chat.view.newGroup
import com.pelmevio.screens.click
import com.pelmevio.screens.dialogMessage
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.screens.group.create.GroupSelectWeightFragment
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.group.edit.EditGroupActivity
import com.pelmevio.screens.group.invite.InviteGroupActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import model.request.GroupRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.signIn
import testing.waitUntil
import java.io.File
import java.io.Serializable

/** The groups tab and the group screens as the app opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {
    @get:Rule
    val backend = Backend()

    private val api get() = GlobalContext.get().get<ApiService>()

    /**
     * The shared form values; tests change single fields with copy.
     */
    private val walkers = GroupRequest(groupName = "Walkers", weightTarget = 5, challengeDuration = 4)

    /**
     * Extras are limited to Serializable so each one picks that putExtra overload.
     */
    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, Serializable>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).apply { extras.forEach { putExtra(it.first, it.second) } }).setup()

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Serializable>): T = start(type, *extras).get()

    /**
     * Each call consumes one started intent, so a second call waits for the one after it.
     */
    private fun Activity.next(): Intent {
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the groups tab lists the groups, a row opens the group, the button the form`() {
        signIn(backend)
        val id = newGroup(request = walkers).id!!
        val activity = open(MainActivity::class.java)
        // Setting the selected item switches the tab just as tapping it would.
        activity.findViewById<BottomNavigationView>(R.id.bnvMenu).selectedItemId = R.id.action_groups
        val list = activity.findViewById<RecyclerView>(R.id.rvGroups)
        // One row for the one group created above.
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.cvGroup).performClick()
        val next = activity.next()
        // Compares the class and the group id as one pair.
        assertEquals(GroupDetailsActivity::class.java.name to id, next.component?.className to (next.getSerializableExtra("group") as GroupData).id)
        activity.click(R.id.fabAddGroup)
        assertEquals(CreateGroupActivity::class.java.name, activity.next().component?.className)
    }

    @Test
    fun `the details share the invite link, start the challenge and open a member's stats`() {
        signIn(backend)
        api.updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", weight = 70f, weightPrivate = false, metrics = "kg")).blockingGet()
        val group = newGroup(request = walkers.copy(stepsTarget = 1000))
        // 1200 steps are recorded against the 1000-step target.
        api.addRecord(group.id!!, RecordRequest("steps", "1200")).blockingGet()
        val screen = start(GroupDetailsActivity::class.java, "group" to group)
        val activity = screen.get()
        val members = activity.findViewById<RecyclerView>(R.id.rvMembers)
        waitUntil { members.childCount == 1 }
        activity.click(R.id.ivShare)
        // Sharing goes through a chooser, so the text sits in the intent wrapped as EXTRA_INTENT.
        val shared = activity.next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text holds the invite code, the last path segment of the invite URL.
        assertTrue(shared.contains(group.inviteUrl!!.substringAfterLast('/')))
        activity.click(R.id.btnStartChallenge)
        confirmDialog()
        // Starting is confirmed, and a dialog whose message names the group follows.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains("Walkers") == true }
        assertTrue(api.getGroup(group.id!!).blockingGet().data.hasStartedChallenge())
        activity.click(R.id.tvStepsTab)
        // Idling lets the steps tab take effect before the member row is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        members.getChildAt(0).findViewById<View>(R.id.clMember).performClick()
        // A lambda, so each check looks the fragment's dialog up again.
        val stats = { (activity.supportFragmentManager.findFragmentByTag("memberDashboard") as DialogFragment?)?.dialog }
        waitUntil { stats()?.isShowing == true }
        // The stats dialog shows the member's name, the steps title and the steps field.
        assertEquals(listOf("Ann", "Steps progress", "1"),
            listOf(R.id.tvFullName, R.id.tvMemberTitle, R.id.tvSteps).map { stats()!!.findViewById<TextView>(it).text.toString() })
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the member stats dialog fragment is not restored.
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("memberDashboard"))
    }

    @Test
    fun `a filled form creates the group with its icon and opens it`() {
        signIn(backend)
        val activity = open(CreateGroupActivity::class.java)
        val cover = File.createTempFile("cover", ".png")
        cover.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the cover straight to onActivityResult with request code 2, the code this
        // screen treats as the cover pick.
        activity.onActivityResult(2, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        activity.findViewById<EditText>(R.id.etGroupName).setText("Runners")
        activity.findViewById<EditText>(R.id.etChallengePrize).setText("A cake")
        activity.click(R.id.tvWeight)
        waitUntil { activity.supportFragmentManager.findFragmentByTag(GroupSelectWeightFragment.TAG) != null }
        // Confirming the weight picker keeps its preset choice, which fills the weight field.
        confirmDialog()
        waitUntil { activity.text(R.id.tvWeight).isNotEmpty() }
        activity.click(R.id.btnCreateGroup)
        val next = activity.next()
        assertEquals(GroupDetailsActivity::class.java.name, next.component?.className)
        val group = api.getGroup(next.getIntExtra("group_id", 0)).blockingGet().data
        // Steps, floors and water get 10000, 10 and 8 although the form never set them.
        assertEquals(listOf("Runners", "A cake", true, 10000, 10, 8), listOf(group.name, group.prize, group.icon != null, group.steps, group.floors, group.water))
    }

    @Test
    fun `back from a form opened after one from the challenge screen returns to the caller`() {
        signIn(backend)
        // A first form opened from the challenge screen is finished before the plain one opens.
        open(CreateGroupActivity::class.java, "IsFromChallengeScreen" to true).finish()
        val activity = open(CreateGroupActivity::class.java)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Back only finishes the screen; no other screen is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `the admin renames the group`() {
        val me = signIn(backend)
        val group = newGroup(request = walkers)
        // The group's admin opens the edit screen with their own id.
        val activity = open(EditGroupActivity::class.java, "group" to group, "myId" to me.id)
        activity.findViewById<EditText>(R.id.etGroupName).setText("Striders")
        activity.click(R.id.btnEditGroup)
        waitUntil { activity.isFinishing }
        assertEquals("Striders", api.getGroup(group.id!!).blockingGet().data.name)
    }

    @Test
    fun `a member who is not the admin leaves the edit screen by the back arrow`() {
        val me = signIn(backend)
        // Bob creates the group with a raw POST, so Ann is not its admin; the reply's code is the
        // invite.
        val code = JsonParser.parseString(ChatMember(backend).post("group", """{"name":"Hikers","goal":5}""")).asJsonObject["code"].asString
        api.joinGroupByInvite(code).blockingGet()
        // Ann's only group is the one she just joined.
        val activity = open(EditGroupActivity::class.java, "group" to api.getGroups().blockingGet().data.single(), "myId" to me.id)
        activity.click(R.id.ivBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a target picker open while the edit screen is recreated closes instead of crashing`() {
        val me = signIn(backend)
        val group = newGroup(request = walkers)
        val screen = start(EditGroupActivity::class.java, "group" to group, "myId" to me.id)
        // Each target picker is opened and then the screen is recreated, one picker at a time.
        for (row in listOf(R.id.tvChallengeDuration, R.id.tvWeight, R.id.tvStepsTarget)) {
            screen.get().click(row)
            shadowOf(Looper.getMainLooper()).idle()
            screen.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // No DialogFragment survives the recreation.
            assertEquals(emptyList<Fragment>(), screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
        }
    }

    @Test
    fun `the admin removes a member, then deletes the group`() {
        val me = signIn(backend)
        val group = newGroup(ChatMember(backend), request = walkers)
        val activity = open(EditGroupActivity::class.java, "group" to group, "myId" to me.id)
        val members = activity.findViewById<RecyclerView>(R.id.rvMembers)
        waitUntil { members.childCount == 2 }
        (0..1).map { members.getChildAt(it).findViewById<View>(R.id.ivRemoveMember) }.single { it.isShown }.performClick()
        waitUntil { members.childCount == 1 }
        // The server agrees that one member is left.
        assertEquals(1, api.getGroup(group.id!!).blockingGet().data.members!!.size)
        activity.click(R.id.rlCloseGroup)
        confirmDialog()
        // Once the deletion is confirmed, the app returns to MainActivity and the server holds no
        // group.
        assertEquals(MainActivity::class.java.name, activity.next().component?.className)
        assertTrue(backend.server.groupIds().isEmpty())
    }

    /** Ann signs in with a pending invite [code], as the splash keeps it from an invite link. */
    private fun openInvite(code: String): InviteGroupActivity {
        signIn(backend)
        // The same two preferences the splash keeps for a pending invite link.
        GlobalContext.get().get<UserPrefs>().apply {
            putBoolean2("pending_group_invitation", true)
            putString2("pending_group_invitation_link", code)
        }
        return open(InviteGroupActivity::class.java)
    }

    @Test
    fun `an invited user sees the group and joins it`() {
        val code = JsonParser.parseString(ChatMember(backend).post("group", """{"name":"Hikers","goal":5}""")).asJsonObject["code"].asString
        val activity = openInvite(code)
        val join = activity.findViewById<TextView>(R.id.tvJoin)
        // The join button shows once the invite's group has loaded.
        waitUntil { join.isShown }
        assertEquals(activity.getString(R.string.group_invitation_template, "Hikers"), activity.text(R.id.tvTitleDescription))
        join.performClick()
        assertEquals(GroupDetailsActivity::class.java.name, activity.next().component?.className)
        // The joined group now has two members, Bob and Ann.
        assertEquals(2, api.getGroups().blockingGet().data.single().members!!.size)
    }

    @Test
    fun `an unknown invite code shows the error`() {
        val activity = openInvite("NOCODE")
        // An invite code the server does not know leads to the general error message.
        assertEquals(activity.getString(R.string.something_went_wrong), dialogMessage())
    }
}
