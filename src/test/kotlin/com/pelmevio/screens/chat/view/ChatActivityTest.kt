package com.pelmevio.screens.chat.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @get:Rule
    val backend = Backend()

    private fun shown(list: RecyclerView) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvChatMessage)?.text?.toString() }

    @Test
    fun `a message typed in the chat reaches another member and theirs shows in the chat`() {
        signIn(backend)
        val bob = ChatMember(backend)
        val group = newGroup("Walkers", bob)
        bob.openChat(group)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("group", group)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvChat)

        bob.say("Hi Ann")
        waitUntil { "Hi Ann" in shown(list) }
        activity.binding.etChatMessage.setText("Hi Bob")
        activity.binding.ivSendMessage.performClick()
        waitUntil { bob.frames.any { "Hi Bob" in it } && "Hi Bob" in shown(list) }
        assertEquals(listOf("Hi Ann", "Hi Bob"), backend.server.chatMessages(group.id!!).map { it["message"].asString })
    }
}
