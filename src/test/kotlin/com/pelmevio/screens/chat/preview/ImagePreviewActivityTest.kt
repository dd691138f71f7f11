/*
 * Follows one photo through the chat: it is picked in ChatActivity, sent from
 * ImagePreviewActivity, shown in the chat list and reopened in preview mode. Robolectric does not
 * route activity results between activities, so the test passes each result by hand: the picker's
 * URI to the chat, then the preview's result code back to the chat.
 */
package com.pelmevio.screens.chat.preview

import com.pelmevio.screens.confirmDialog
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.pelmevio.screens.chat.view.newGroup
import com.pelmevio.screens.chat.view.openChat
import com.pelmevio.screens.chat.view.rows
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `a picked photo is previewed, sent to the group's chat, shown there and opens in the preview`() {
        signIn(backend)
        val group = newGroup()
        val chat = openChat(group).get()
        val photo = File(chat.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        chat.binding.tvSendImage.performClick()
        confirmDialog()
        // Idling the main looper lets the picker start after the confirmed prompt, before its
        // result is delivered.
        shadowOf(Looper.getMainLooper()).idle()
        // The intent consumed here is the picker's; answering it with the photo URI makes the chat
        // start the preview read on the next line.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val send = shadowOf(chat).nextStartedActivity
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, send).setup().get()
        preview.findViewById<View>(R.id.fabSend).performClick()
        // Answers the chat's send request with the preview's own result code and no data, as the
        // system would.
        shadowOf(chat).receiveResult(send, shadowOf(preview).resultCode, null)

        // Finds the first visible row that holds an image container, or null while none has
        // arrived.
        fun image() = rows(chat.binding.rvChat).mapNotNull { it.findViewById<View>(R.id.clMessageImageContainer) }.firstOrNull()
        waitUntil { image()?.visibility == View.VISIBLE }
        image()!!.findViewById<View>(R.id.ivMessage).performClick()
        val shown = shadowOf(chat).nextStartedActivity
        // Tapping the sent image opens the preview in PREVIEW mode.
        assertEquals(ImagePreviewActivity.Mode.PREVIEW, shown.getSerializableExtra("param_mode"))
        // The URL passed along is exactly what the server stored for the group's only message.
        assertEquals(backend.server.chatMessages(group.id!!).single()["image"].asString, shown.getStringExtra("param_image_url"))
        // Building the preview from that intent checks that preview mode starts without throwing.
        Robolectric.buildActivity(ImagePreviewActivity::class.java, shown).setup()
    }
}
