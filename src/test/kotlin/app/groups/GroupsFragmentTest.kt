package app.groups

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiService
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import model.request.GroupRequest
import org.junit.Assert.assertEquals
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
class GroupsFragmentTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `the groups tab lists the user's groups and a row opens the group`() {
        signIn(backend)
        val api = GlobalContext.get().get<ApiService>()
        val id = api.createGroup(GroupRequest(groupName = "Walkers")).blockingGet().data.id
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnvMenu).selectedItemId = R.id.action_groups
        val list = activity.findViewById<RecyclerView>(R.id.rvGroups)
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<android.view.View>(R.id.cvGroup).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailsActivity::class.java.name, next.component?.className)
        assertEquals(id, (next.getSerializableExtra("group") as GroupData).id)
    }
}
