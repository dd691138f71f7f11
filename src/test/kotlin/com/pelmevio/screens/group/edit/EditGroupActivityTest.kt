package com.pelmevio.screens.group.edit

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.login.LoginInteractor
import app.login.UserDataSaver
import app.remote.api.ApiService
import app.remote.api.AuthService
import com.pelmevio.remote.model.request.CredentialsRequest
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class EditGroupActivityTest {
    @get:Rule
    val backend = Backend()

    private val api get() = GlobalContext.get().get<ApiService>()

    private fun open(id: Int, myId: Int) = Robolectric.buildActivity(EditGroupActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EditGroupActivity::class.java)
            .putExtra("group", api.getGroup(id).blockingGet().data).putExtra("myId", myId)).setup().get()

    /** Signs an existing account in again, as signIn's login step does. */
    private fun logIn(email: String) {
        val koin = GlobalContext.get()
        val auth = koin.get<AuthService>()
        val user = auth.login(CredentialsRequest(email, "secret1")).blockingGet().data
        Thread { UserDataSaver(LoginInteractor(auth, koin.get(), koin.get())).invoke(user) }.apply { start(); join() }
    }

    @Test
    fun `the admin renames the group`() {
        val me = signIn(backend)
        val id = api.createGroup(GroupRequest(groupName = "Walkers", weightTarget = 5, challengeDuration = 4)).blockingGet().data.id!!
        val activity = open(id, me.id)
        activity.findViewById<EditText>(R.id.etGroupName).setText("Striders")
        activity.findViewById<android.view.View>(R.id.btnEditGroup).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("Striders", api.getGroup(id).blockingGet().data.name)
    }

    @Test
    fun `the admin removes a member, then deletes the group`() {
        val me = signIn(backend)
        val id = api.createGroup(GroupRequest(groupName = "Walkers")).blockingGet().data.id!!
        val code = api.getGroup(id).blockingGet().data.inviteUrl!!.substringAfterLast('/')
        signIn(backend, "bob@example.com").also { api.joinGroupByInvite(code).blockingGet() }
        logIn(me.email!!)
        val activity = open(id, me.id)
        val members = activity.findViewById<RecyclerView>(R.id.rvMembers)
        waitUntil { members.childCount == 2 }
        (0..1).map { members.getChildAt(it).findViewById<android.view.View>(R.id.ivRemoveMember) }.single { it.isShown }.performClick()
        waitUntil { members.childCount == 1 }
        assertEquals(1, api.getGroup(id).blockingGet().data.members!!.size)
        activity.findViewById<android.view.View>(R.id.rlCloseGroup).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(backend.server.groupIds().isEmpty())
    }
}
