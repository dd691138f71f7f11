package com.pelmevio.screens.records.weight

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.main.signInWithGroup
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
        val groupId = signInWithGroup(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.textView3)?.text == "0 / 10000" }
        main.findViewById<View>(R.id.constraintWeightContainer).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1450, started.requestCode)

        val screen = Robolectric.buildActivity(WeightRecordActivity::class.java, started.intent).setup().get()
        screen.findViewById<NumberPicker>(R.id.npWeightWhole).value = 72
        screen.findViewById<NumberPicker>(R.id.npWeightDecimal).value = 5
        screen.findViewById<View>(R.id.llConfirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("72.5", shadowOf(screen).resultIntent.getStringExtra("weeklyWeight"))
        val record = backend.server.records(groupId).single()
        assertEquals("weight", record["type"].asString)
        assertEquals(72.5f, record["value"].asFloat)
        assertEquals(1, backend.server.chatMessages(groupId).size)
    }
}
