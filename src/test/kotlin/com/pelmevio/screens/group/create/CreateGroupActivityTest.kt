package com.pelmevio.screens.group.create

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.remote.api.ApiService
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateGroupActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `a filled form creates the group with its icon and opens it`() {
        signIn(backend)
        val activity = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().get()
        val cover = File.createTempFile("cover", ".png")
        cover.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.onActivityResult(2, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        activity.findViewById<EditText>(R.id.etGroupName).setText("Runners")
        activity.findViewById<EditText>(R.id.etChallengePrize).setText("A cake")
        activity.findViewById<android.view.View>(R.id.tvWeight).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(GroupSelectWeightFragment.TAG) != null }
        ((activity.supportFragmentManager.findFragmentByTag(GroupSelectWeightFragment.TAG) as GroupSelectWeightFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.findViewById<android.widget.TextView>(R.id.tvWeight).text.isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.btnCreateGroup).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailsActivity::class.java.name, next.component?.className)
        val group = GlobalContext.get().get<ApiService>().getGroup(next.getIntExtra("group_id", 0)).blockingGet().data
        assertEquals("Runners" to "A cake", group.name to group.prize)
        assertNotNull(group.icon)
    }
}
