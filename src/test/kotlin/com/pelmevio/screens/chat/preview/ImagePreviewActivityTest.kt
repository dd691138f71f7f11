package com.pelmevio.screens.chat.preview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.chat.view.newGroup
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        val app = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("group", group)).setup().get()
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        chat.binding.tvSendImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val send = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(ImagePreviewActivity.Mode.SEND, send.getSerializableExtra("param_mode"))
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, send).setup().get()
        preview.findViewById<View>(R.id.fabSend).performClick()
        assertTrue(preview.isFinishing)
        shadowOf(chat).receiveResult(send, shadowOf(preview).resultCode, null)

        waitUntil { backend.server.chatMessages(group.id!!).isNotEmpty() }
        val url = backend.server.chatMessages(group.id!!).single()["image"].asString
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        fun image() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.clMessageImageContainer) }.firstOrNull()
        waitUntil { image()?.visibility == View.VISIBLE }
        image()!!.findViewById<View>(R.id.ivMessage).performClick()
        val shown = shadowOf(chat).nextStartedActivity
        assertEquals(ImagePreviewActivity.Mode.PREVIEW, shown.getSerializableExtra("param_mode"))
        assertEquals(url, shown.getStringExtra("param_image_url"))
        Robolectric.buildActivity(ImagePreviewActivity::class.java, shown).setup().get().findViewById<View>(R.id.btnPreviewClose).performClick()
    }
}
