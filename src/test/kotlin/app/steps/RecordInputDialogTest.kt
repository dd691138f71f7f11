package app.steps

import android.view.View
import android.widget.TextView
import app.dashboard.DashboardFragment
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.main.signInWithGroup
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Backend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class RecordInputDialogTest {

    @get:Rule
    val backend = Backend()

    private var groupId = 0
    private lateinit var main: MainActivity

    /** The main screen with its dashboard loaded; a click on [card] opens the record dialog. */
    private fun openDialog(card: Int): RecordInputDialog {
        groupId = signInWithGroup(backend)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.textView3)?.text == "0 / 10000" }
        main.findViewById<View>(card).performClick()
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        waitUntil { dashboard.childFragmentManager.findFragmentByTag("RecordInputDialog")?.isResumed == true }
        return dashboard.childFragmentManager.findFragmentByTag("RecordInputDialog") as RecordInputDialog
    }

    @Test
    fun `typed steps are sent to the group and the dashboard shows them, empty steps are refused`() {
        val dialog = openDialog(R.id.secondParentLayout)
        dialog.binding.rlSubmit.performClick()
        assertEquals(main.getString(R.string.no_changes_detected), ShadowToast.getTextOfLatestToast())

        dialog.binding.etSteps.setText("2500")
        dialog.binding.rlSubmit.performClick()

        waitUntil { main.findViewById<TextView>(R.id.textView3).text == "2500 / 10000" }
        val sent = backend.server.records(groupId).single()
        assertEquals("steps", sent["type"].asString)
        assertEquals(2500f, sent["value"].asFloat)
    }

    @Test
    fun `glasses of water go up by one a click, and an unchanged count is refused`() {
        val dialog = openDialog(R.id.sixthParentLayout)
        dialog.binding.rlSubmit.performClick()
        assertEquals(main.getString(R.string.no_changes_detected), ShadowToast.getTextOfLatestToast())

        dialog.binding.btnAdd.performClick()
        dialog.binding.btnAdd.performClick()
        dialog.binding.rlSubmit.performClick()
        waitUntil { main.findViewById<TextView>(R.id.textView4).text == "2 / 8" }
        assertEquals(2f, backend.server.records(groupId).single()["value"].asFloat)
    }
}
