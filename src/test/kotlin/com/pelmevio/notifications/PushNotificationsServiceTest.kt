/*
 * Feeds push messages to PushNotificationsService and checks which notifications it posts and
 * which screen each one opens. A chat push opens its group's chat and a water reminder opens the
 * main screen, and a chat push posts nothing while signed out.
 */
package com.pelmevio.notifications

import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.main.MainActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import testing.*

@RunWith(RobolectricTestRunner::class)
class PushNotificationsServiceTest {
    @get:Rule val backend = Backend()

    private val chat = RemoteMessage(bundleOf("user" to """{"id":"99","name":"Bo"}""", "messageType" to "userMessage",
        "messageParams" to """{"message":"Hi all"}""", "when" to "1700000000000", "group" to """{"id":5,"name":"Walkers"}"""))

    // Maps each posted notification's text to the intent its content PendingIntent holds. Two
    // notifications with the same text would keep only the last.
    private fun shown(vararg pushes: RemoteMessage): Map<String?, Intent> {
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        pushes.forEach { service.onMessageReceived(it) }
        return shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
            .associate { it.extras.getString("android.text") to shadowOf(it.contentIntent).savedIntent }
    }

    @Test
    fun `a chat push opens its chat, a water reminder the main screen`() {
        signIn(backend)
        val opens = shown(chat, RemoteMessage(bundleOf("type" to "waterReminder", "title" to "Water", "body" to "Drink")))
        // Group id 5 comes from the push's group JSON.
        assertEquals(ChatActivity::class.java.name to 5, opens.getValue("Hi all").run { component!!.className to getIntExtra("group_id", 0) })
        assertEquals(MainActivity::class.java.name, opens.getValue("Drink").component!!.className)
    }

    @Test
    fun `nothing is shown while signed out`() {
        assertEquals(0, shown(chat).size)
    }
}
