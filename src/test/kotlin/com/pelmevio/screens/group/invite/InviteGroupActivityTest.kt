package com.pelmevio.screens.group.invite

import android.widget.TextView
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.us.R
import app.remote.api.AuthService
import com.google.gson.JsonParser
import com.pelmevio.remote.model.request.CredentialsRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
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
class InviteGroupActivityTest {
    @get:Rule
    val backend = Backend()

    private val api get() = GlobalContext.get().get<ApiService>()

    /** Ann signs in with a pending invite [code], as the splash keeps it from an invite link. */
    private fun openInvite(code: String): InviteGroupActivity {
        signIn(backend)
        GlobalContext.get().get<UserPrefs>().apply {
            putBoolean2("pending_group_invitation", true)
            putString2("pending_group_invitation_link", code)
        }
        return Robolectric.buildActivity(InviteGroupActivity::class.java).setup().get()
    }

    /** Bob, on another phone, makes a group; the code of its invite link. */
    private fun groupOfBob(): String {
        backend.server.emailConfirmation = false
        val auth = GlobalContext.get().get<AuthService>()
        auth.register(CredentialsRequest("bob@example.com", "secret1")).blockingGet()
        val jwt = auth.login(CredentialsRequest("bob@example.com", "secret1")).blockingGet().data.jwt!!.token
        val body = """{"name":"Hikers","goal":5,"duration":4}""".toRequestBody("application/json".toMediaType())
        val reply = OkHttpClient().newCall(Request.Builder().url(backend.url + "group").header("Authorization", "jwt $jwt").post(body).build()).execute()
        return JsonParser.parseString(reply.body!!.string()).asJsonObject["data"].asJsonObject["code"].asString
    }

    @Test
    fun `an invited user sees the group and joins it`() {
        val code = groupOfBob()
        val activity = openInvite(code)
        val join = activity.findViewById<TextView>(R.id.tvJoin)
        waitUntil { join.isShown }
        assertEquals(activity.getString(R.string.group_invitation_template, "Hikers"), activity.findViewById<TextView>(R.id.tvTitleDescription).text.toString())
        join.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(GroupDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(2, api.getGroups().blockingGet().data.single().members!!.size)
    }

    @Test
    fun `an unknown invite code shows the error`() {
        val activity = openInvite("NOCODE")
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
