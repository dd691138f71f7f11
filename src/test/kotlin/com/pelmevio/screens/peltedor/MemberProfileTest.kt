package com.pelmevio.screens.peltedor

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.remote.api.ApiService
import app.remote.api.AuthService
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class MemberProfileTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `a member's profile is shown, followed and unfollowed`() {
        GlobalContext.get().get<AuthService>().register(CredentialsRequest("bob@example.com", "secret1")).blockingGet()
        signIn(backend)
        val bob = backend.server.userId("bob@example.com")!!
        val intent = Intent(RuntimeEnvironment.getApplication(), PeltedorProfileActivity::class.java)
            .putExtra("param_user_id", bob.toString()).putExtra("param_user_name", "Bob")
        val activity = Robolectric.buildActivity(PeltedorProfileActivity::class.java, intent).setup().get()
        val follow = activity.findViewById<Button>(R.id.btnFollow)
        waitUntil { follow.text == activity.getString(R.string.follow_txt) }
        assertEquals("0", activity.findViewById<TextView>(R.id.tvFollowerCount).text.toString())
        follow.performClick()
        waitUntil { follow.text == activity.getString(R.string.un_follow_txt) }
        assertEquals("1", activity.findViewById<TextView>(R.id.tvFollowerCount).text.toString())
        val api = GlobalContext.get().get<ApiService>()
        assertEquals(listOf(bob), api.getCurrentUser().blockingGet().data.followingIds)
        follow.performClick()
        waitUntil { follow.text == activity.getString(R.string.follow_txt) }
        assertEquals(emptyList<Int>(), api.getCurrentUser().blockingGet().data.followingIds)
    }
}
