package com.pelmevio.screens.chat.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.records.weight.WeightRecordActivity
import com.pelmevio.us.R
import app.login.LoginInteractor
import app.login.UserDataSaver
import app.remote.api.ApiService
import com.google.android.gms.ads.AdView
import model.request.GroupRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import server.postSystemMessage
import org.koin.core.context.GlobalContext
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @get:Rule
    val backend = Backend()

    private fun shown(list: RecyclerView) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvChatMessage)?.text?.toString() }

    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvChatMessage)?.text?.toString() == text }

    /** The chat of a new group whose other member said [said] before it opened. */
    private fun chatWith(bob: ChatMember, said: String): Pair<GroupData, ChatActivity> {
        signIn(backend)
        val group = newGroup("Walkers", bob)
        bob.openChat(group)
        bob.say(said)
        waitUntil { backend.server.chatMessages(group.id!!).isNotEmpty() }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("group", group)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitUntil { said in shown(activity.binding.rvChat) }
        return group to activity
    }

    @Test
    fun `a message typed in the chat reaches another member and theirs shows in the chat`() {
        val bob = ChatMember(backend)
        val (group, activity) = chatWith(bob, "Hi Ann")
        val list = activity.binding.rvChat
        activity.binding.etChatMessage.setText("Hi Bob")
        activity.binding.ivSendMessage.performClick()
        waitUntil { bob.frames.any { "Hi Bob" in it } && "Hi Bob" in shown(list) }
        assertEquals(listOf("Hi Ann", "Hi Bob"), backend.server.chatMessages(group.id!!).map { it["message"].asString })
    }

    @Test
    fun `a long press deletes one's own message at the server, another's message offers no delete`() {
        val (group, activity) = chatWith(ChatMember(backend), "Mine")
        val list = activity.binding.rvChat
        activity.binding.etChatMessage.setText("Oops")
        activity.binding.ivSendMessage.performClick()
        waitUntil { "Oops" in shown(list) }

        row(list, "Mine").findViewById<View>(R.id.tvChatMessage).performLongClick()
        assertEquals(View.GONE, activity.binding.chatOptionLayout.ivDelete.visibility)
        activity.binding.chatOptionLayout.ivClose.performClick()
        row(list, "Oops").findViewById<View>(R.id.tvChatMessage).performLongClick()
        activity.binding.chatOptionLayout.ivDelete.performClick()
        waitUntil { backend.server.chatMessages(group.id!!).last()["deleted"].asBoolean }
        assertTrue(activity.getString(R.string.you_deleted_this_message) in shown(list))
        assertEquals("Mine", backend.server.chatMessages(group.id!!).first()["message"].asString)
    }

    @Test
    fun `a reaction picked on a message reaches the server and shows under it`() {
        val (group, activity) = chatWith(ChatMember(backend), "Walk?")
        val list = activity.binding.rvChat
        row(list, "Walk?").findViewById<View>(R.id.tvChatMessage).performLongClick()
        val emojis = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.reactionRV)
        emojis.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        emojis.layout(0, 0, 1000, 200)
        emojis.getChildAt(1).findViewById<View>(R.id.imageIV).performClick()

        waitUntil { "❤️" in backend.server.chatMessages(group.id!!).single()["messageParams"].asString }
        waitUntil { row(list, "Walk?").findViewById<RecyclerView>(R.id.rvReactions).adapter?.itemCount == 1 }
    }

    @Test
    fun `in a started weight challenge an unpaid member gets the banner, the scale opens the weight entry, a reached target its dialog`() {
        signIn(backend)
        val koin = GlobalContext.get()
        val api = koin.get<ApiService>()
        val me = api.updateUserProfile(UpdateUserProfileRequest(weightPrivate = false, metrics = "kg")).blockingGet().data
        Thread { UserDataSaver(LoginInteractor(koin.get(), koin.get(), koin.get())).invoke(me) }.apply { start(); join() }
        val start = LocalDate.now().minusDays(1).toString()
        val id = api.createGroup(GroupRequest(groupName = "Fit", weightTarget = 5, challengeDuration = 4, startDate = start)).blockingGet().data.id!!
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("group", api.getGroup(id).blockingGet().data)
        val controller = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        val activity = controller.get()

        waitUntil { activity.binding.fabScale.visibility == View.VISIBLE }
        assertTrue(activity.binding.moPubLayout.getChildAt(0) is AdView)
        activity.binding.fabScale.performClick()
        val weight = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WeightRecordActivity::class.java.name, weight.intent.component!!.className)
        assertEquals(id, weight.intent.getIntExtra("group_id", -1))
        val result = Intent().putExtra("weeklyWeight", "70").putExtra("targetWeight", 72f).putExtra("currentWeek", 1)
        shadowOf(activity).receiveResult(weight.intent, Activity.RESULT_OK, result)
        controller.pause().resume()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("WeeklyTargetWeightDialog") != null }
    }

    @Test
    fun `a message the backend posts itself shows under the app's name with the text of its type`() {
        signIn(backend)
        val api = GlobalContext.get().get<ApiService>()
        val id = newGroup().id!!
        api.uploadGroupIcon(id, MultipartBody.Part.createFormData("icon", "icon.png", ByteArray(8).toRequestBody())).blockingGet()
        backend.server.postSystemMessage(id, "chatCheck")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("group", api.getGroup(id).blockingGet().data)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

        val text = activity.getString(R.string.chat_check)
        waitUntil { text in shown(activity.binding.rvChat) }
        assertEquals(activity.getString(R.string.app_name),
            row(activity.binding.rvChat, text).findViewById<TextView>(R.id.tvMessageInformation).text.toString())
    }
}
