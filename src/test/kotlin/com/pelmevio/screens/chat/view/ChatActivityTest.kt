/*
 * Robolectric tests of ChatActivity against the Backend rule's server, with a ChatMember acting as
 * a second user over the chat socket. chatWith signs Ann in, creates a group that Bob joins, has
 * Bob speak, and waits until the server stores the message and then until the opened chat shows
 * it. type sends from the input and waits for the new row. Tests check both the server's stored
 * messages and the rows on screen, polling because both sides update asynchronously.
 */
package com.pelmevio.screens.chat.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiService
import com.google.android.gms.ads.AdView
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.records.weight.WeightRecordActivity
import com.pelmevio.us.R
import model.request.GroupRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.postSystemMessage
import java.time.LocalDate
import testing.Backend
import testing.keepSignedIn
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @get:Rule
    val backend = Backend()

    private val api get() = GlobalContext.get().get<ApiService>()

    /**
     * The group's messages as the server stores them, in order; the group needs a non-null id.
     */
    private fun messages(group: GroupData) = backend.server.chatMessages(group.id!!)

    /** Ann's chat with [bob], who said [said] before she opened it. */
    private fun chatWith(bob: ChatMember, said: String): Pair<GroupData, ChatActivity> {
        signIn(backend)
        val group = newGroup(bob)
        bob.say(group, said)
        // Waiting for the server before opening the chat means Bob's message is already in the
        // history the chat loads.
        waitUntil { messages(group).isNotEmpty() }
        val chat = openChat(group).get()
        waitUntil { said in shown(chat.binding.rvChat) }
        return group to chat
    }

    private fun ChatActivity.type(text: String) {
        binding.etChatMessage.setText(text)
        binding.ivSendMessage.performClick()
        // Returns only once the sent text is visible as a row.
        waitUntil { text in shown(binding.rvChat) }
    }

    @Test
    fun `a message typed in the chat reaches another member and theirs shows in the chat`() {
        val bob = ChatMember(backend)
        val (group, chat) = chatWith(bob, "Hi Ann")
        chat.type("Hi Bob")
        // Bob's socket frames receive Ann's text, so the server pushed it to the other member.
        waitUntil { bob.frames.any { "Hi Bob" in it } }
        // The server keeps both messages in the order they were sent.
        assertEquals(listOf("Hi Ann", "Hi Bob"), messages(group).map { it["message"].asString })
    }

    @Test
    fun `a long press deletes one's own message at the server, another's message offers no delete`() {
        val (group, chat) = chatWith(ChatMember(backend), "Mine")
        chat.type("Oops")
        val options = chat.binding.chatOptionLayout
        row(chat.binding.rvChat, "Mine").findViewById<View>(R.id.tvChatMessage).performLongClick()
        // Bob's message, not Ann's, so the delete option is hidden.
        assertEquals(View.GONE, options.ivDelete.visibility)
        // Closes the options bar before the next long press opens it for Ann's message.
        options.ivClose.performClick()
        row(chat.binding.rvChat, "Oops").findViewById<View>(R.id.tvChatMessage).performLongClick()
        options.ivDelete.performClick()
        // The deletion is kept as a flag on the stored message, which is still the last one.
        waitUntil { messages(group).last()["deleted"].asBoolean }
        assertTrue(chat.getString(R.string.you_deleted_this_message) in shown(chat.binding.rvChat))
    }

    @Test
    fun `a reaction picked on a message reaches the server and shows under it`() {
        val (group, chat) = chatWith(ChatMember(backend), "Walk?")
        row(chat.binding.rvChat, "Walk?").findViewById<View>(R.id.tvChatMessage).performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val emojis = popup.contentView.findViewById<RecyclerView>(R.id.reactionRV)
        // The popup is never drawn, so its RecyclerView gets no children until it is measured and
        // laid out by hand.
        emojis.measure(0, 0)
        emojis.layout(0, 0, 1000, 200)
        // The second emoji is the one that the next line expects the server to store, a heart.
        emojis.getChildAt(1).findViewById<View>(R.id.imageIV).performClick()
        // The reaction is stored inside the message's messageParams string.
        waitUntil { "❤️" in messages(group).single()["messageParams"].asString }
        // The row then lists exactly one reaction.
        waitUntil { row(chat.binding.rvChat, "Walk?").findViewById<RecyclerView>(R.id.rvReactions).adapter?.itemCount == 1 }
    }

    @Test
    fun `a message the backend posts itself shows under the app's name with the text of its type`() {
        signIn(backend)
        val id = newGroup().id!!
        api.uploadGroupIcon(id, MultipartBody.Part.createFormData("icon", "icon.png", ByteArray(8).toRequestBody())).blockingGet()
        // The backend itself posts a message of type "chatCheck" into the group.
        backend.server.postSystemMessage(id, "chatCheck")
        // The group is fetched again, so the chat opens with the group as it now is, icon
        // included.
        val chat = openChat(api.getGroup(id).blockingGet().data).get()
        val text = chat.getString(R.string.chat_check)
        waitUntil { text in shown(chat.binding.rvChat) }
        val sender = row(chat.binding.rvChat, text).findViewById<TextView>(R.id.tvMessageInformation)
        // Messages posted by the backend show the app's name as their sender.
        assertEquals(chat.getString(R.string.app_name), sender.text.toString())
    }

    @Test
    fun `in a started weight challenge an unpaid member gets the banner, the scale opens the weight entry, a reached target its dialog`() {
        signIn(backend)
        val me = api.updateUserProfile(UpdateUserProfileRequest(weightPrivate = false, metrics = "kg")).blockingGet().data
        keepSignedIn(me)
        // A start date of yesterday means the challenge is already running when the chat opens.
        val start = LocalDate.now().minusDays(1).toString()
        val group = newGroup(request = GroupRequest(groupName = "Fit", weightTarget = 5, challengeDuration = 4, startDate = start))
        val controller = openChat(group)
        val chat = controller.get()

        // The scale button appears only after the chat has loaded the running weight challenge.
        waitUntil { chat.binding.fabScale.visibility == View.VISIBLE }
        // The first child of the ad layout is an AdView, meaning the banner is shown to this
        // unpaid member.
        assertTrue(chat.binding.moPubLayout.getChildAt(0) is AdView)
        chat.binding.fabScale.performClick()
        val weight = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(WeightRecordActivity::class.java.name, weight.component!!.className)
        // The weight entry is told which group it belongs to.
        assertEquals(group.id, weight.getIntExtra("group_id", -1))
        // A weekly weight of 70 against a 72 target is the reached-target result the chat answers
        // with its dialog.
        val result = Intent().putExtra("weeklyWeight", "70").putExtra("targetWeight", 72f).putExtra("currentWeek", 1)
        shadowOf(chat).receiveResult(weight, Activity.RESULT_OK, result)
        // The dialog is looked for only after the screen has been paused and resumed following the
        // result.
        controller.pause().resume()
        waitUntil { chat.supportFragmentManager.findFragmentByTag("WeeklyTargetWeightDialog") != null }
    }
}
