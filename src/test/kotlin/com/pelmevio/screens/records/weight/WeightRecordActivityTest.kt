package com.pelmevio.screens.records.weight

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.pelmevio.screens.main.startMain
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WeightRecordActivityTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `a weight picked and confirmed is recorded for the group and posted to its chat`() {
        val main = startMain(backend).get()
        main.findViewById<View>(R.id.constraintWeightContainer).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(WeightRecordActivity::class.java, started).setup().get()
        screen.findViewById<NumberPicker>(R.id.npWeightWhole).value = 72
        screen.findViewById<NumberPicker>(R.id.npWeightDecimal).value = 5
        screen.findViewById<View>(R.id.llConfirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("72.5", shadowOf(screen).resultIntent.getStringExtra("weeklyWeight"))
        val groupId = backend.server.groupIds().single()
        assertEquals(72.5f, backend.server.records(groupId).single { it["type"].asString == "weight" }["value"].asFloat)
        assertEquals("chat_weight_record_stood_weight", backend.server.chatMessages(groupId).single()["message"].asString)
    }
}
