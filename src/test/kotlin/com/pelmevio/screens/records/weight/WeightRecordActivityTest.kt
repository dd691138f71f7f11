/*
 * Records a weight from the main screen's weight tile through WeightRecordActivity, then checks
 * the group's record and chat post on the server. Both tests start from MainScreenTest's helpers
 * and click the tile. They build WeightRecordActivity from the intent the main screen started for
 * result, confirm, and wait for the screen to finish. The public-profile case grants the camera
 * permission and registers a handler for image capture. It writes a small JPEG into the screen's
 * cameraImageFile and returns RESULT_OK before picking 72.5. The private case skips the photo and
 * keeps the pickers' value.
 */
package com.pelmevio.screens.records.weight

import com.pelmevio.screens.confirmDialog
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.NumberPicker
import app.remote.api.ApiService
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.main.signInWithGroup
import com.pelmevio.screens.main.startMain
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WeightRecordActivityTest {

    @get:Rule
    val backend = Backend()

    /**
     * Confirms the open dialog, then idles the main looper so the work queued by that confirm runs
     * before the next step.
     */
    private fun confirm() {
        confirmDialog()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a weight picked over a scale photo is recorded for the group and posted with the photo to its chat`() {
        val groupId = signInWithGroup(backend)
        // Turning weightPrivate off makes the profile public, which is the case expected to go
        // through a photo.
        GlobalContext.get().get<ApiService>().updateUserProfile(UpdateUserProfileRequest(weightPrivate = false)).blockingGet()
        val main = startMain(backend, signedIn = true).get()
        main.findViewById<View>(R.id.constraintWeightContainer).performClick()
        // In this public case a dialog is confirmed after the tile click, before the weight
        // screen's intent is read.
        confirm()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the capture intent resolve under
        // Robolectric's package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val screen = Robolectric.buildActivity(WeightRecordActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()

        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        // Writes a 40×30 JPEG at quality 90 into the file the screen prepared, so the camera
        // result has an image to read.
        screen.cameraImageFile!!.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result data is null, so the image can only come from the file written above.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        screen.findViewById<NumberPicker>(R.id.npWeightWhole).value = 72
        // A whole part of 72 and a decimal part of 5 give the 72.5 expected on the server.
        screen.findViewById<NumberPicker>(R.id.npWeightDecimal).value = 5
        screen.findViewById<View>(R.id.llConfirm).performClick()
        confirm()

        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single() also asserts that exactly one record and one chat message exist for the group.
        assertEquals(72.5f, backend.server.records(groupId).single()["value"].asFloat)
        assertNotNull(backend.server.chatMessages(groupId).single()["image"].asString)
    }

    @Test
    fun `a private profile picks the weight without a photo, and the chat post has no image`() {
        val main = startMain(backend).get()
        main.findViewById<View>(R.id.constraintWeightContainer).performClick()
        val screen = Robolectric.buildActivity(WeightRecordActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        screen.findViewById<View>(R.id.llConfirm).performClick()
        confirm()
        waitUntil { screen.isFinishing }
        // startMain created exactly one group, so single() both finds it and asserts that count.
        val groupId = backend.server.groupIds().single()
        // The pickers are left untouched, and the recorded value is expected to be 75.
        assertEquals(75f, backend.server.records(groupId).single()["value"].asFloat)
        assertTrue(backend.server.chatMessages(groupId).single()["image"].isJsonNull)
    }
}
