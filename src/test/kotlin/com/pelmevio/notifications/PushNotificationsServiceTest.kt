package com.pelmevio.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class PushNotificationsServiceTest {
    @get:Rule val backend = Backend()

    private val chat = RemoteMessage(bundleOf(
        "user" to """{"id":"99","name":"Bo"}""", "messageType" to "userMessage", "messageParams" to """{"message":"Hi all"}""",
        "when" to "1700000000000", "group" to """{"id":5,"name":"Walkers"}"""))

    private fun shown(vararg pushes: RemoteMessage): Map<String?, android.content.Intent> {
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        pushes.forEach { service.onMessageReceived(it) }
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.associate {
            it.extras.getString("android.text") to shadowOf(it.contentIntent).savedIntent
        }
    }

    @Test
    fun `a chat push opens its chat, a water reminder the main screen`() {
        signIn(backend)
        val opens = shown(chat, RemoteMessage(bundleOf("type" to "waterReminder", "title" to "Water", "body" to "Drink a glass")))
        assertEquals(ChatActivity::class.java.name, opens.getValue("Hi all").component!!.className)
        assertEquals(5, opens.getValue("Hi all").getIntExtra("group_id", 0))
        assertEquals(MainActivity::class.java.name, opens.getValue("Drink a glass").component!!.className)
        assertEquals(true, opens.getValue("Drink a glass").getBooleanExtra("show_water_record", false))
    }

    @Test
    fun `nothing is shown while signed out`() {
        assertEquals(0, shown(chat).size)
    }
}
