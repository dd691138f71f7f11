/*
 * Checks the chat list tab, shown alone through host(), against the backend server. Each test
 * signs in, creates a group with newGroup (optionally with a second ChatMember) and waits for the
 * list's single row before reading its name and last-message text. The first test also taps the
 * row and inspects the intent it starts. The second test has the other member post a message and
 * delete it before the tab loads.
 */
package pelmevio.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.chat.view.ChatMember
import com.pelmevio.screens.chat.view.newGroup
import com.pelmevio.screens.host
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the chats tab lists the user's groups and a row opens the group's chat`() {
        signIn(backend)
        val group = newGroup()
        // The chats tab as MainActivity's pager holds it (its other tabs belong to other screens).
        val activity = host(ChatListFragment()).requireActivity()
        val list = activity.findViewById<RecyclerView>(R.id.rvChatList)
        // Rows are filled from the backend, so the test idles the main looper until the one
        // group's row is bound.
        waitUntil { list.childCount == 1 }

        val row = list.getChildAt(0)
        assertEquals("Walkers", row.findViewById<TextView>(R.id.tvGroupName).text.toString())
        // A group without messages shows the group-created string in the last-message slot.
        assertEquals(activity.getString(R.string.group_was_created), row.findViewById<TextView>(R.id.tvLastMessage).text.toString())
        row.findViewById<android.view.View>(R.id.cvChat).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        // The started intent carries the group as a Serializable extra named group, and its id
        // must match the created one.
        assertEquals(group.id, (next.getSerializableExtra("group") as GroupData).id)
    }

    @Test
    fun `a last message that another member deleted is not shown as the user's own`() {
        signIn(backend)
        val bob = ChatMember(backend)
        val group = newGroup(bob)
        bob.say(group, "Hi")
        // The message id is read from the server, so the test waits until the other member's
        // message is stored there.
        waitUntil { backend.server.chatMessages(group.id!!).isNotEmpty() }
        bob.post("group/chat/delete/${group.id}/${backend.server.chatMessages(group.id!!).single()["id"].asInt}")
        val activity = host(ChatListFragment()).requireActivity()
        val list = activity.findViewById<RecyclerView>(R.id.rvChatList)
        waitUntil { list.childCount == 1 }
        // The row must show the string for someone else's deletion, because the other member, not
        // the user, deleted the message.
        assertEquals(activity.getString(R.string.some_one_deleted_this_message), list.getChildAt(0).findViewById<TextView>(R.id.tvLastMessage).text.toString())
    }
}
