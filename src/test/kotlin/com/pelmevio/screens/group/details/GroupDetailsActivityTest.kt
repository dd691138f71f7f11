package com.pelmevio.screens.group.details

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.remote.api.ApiService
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
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class GroupDetailsActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `the details show the group's leaderboard and share its invite link`() {
        signIn(backend)
        val api = GlobalContext.get().get<ApiService>()
        val id = api.createGroup(GroupRequest(groupName = "Walkers", weightTarget = 5)).blockingGet().data.id!!
        val group = api.getGroup(id).blockingGet().data
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity::class.java).putExtra("group", group)
        val activity = Robolectric.buildActivity(GroupDetailsActivity::class.java, intent).setup().get()
        val members = activity.findViewById<RecyclerView>(R.id.rvMembers)
        waitUntil { members.childCount == 1 }
        assertEquals("Walkers", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        activity.findViewById<android.view.View>(R.id.ivShare).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(group.inviteUrl!!.substringAfterLast('/')))
    }
}
