/*
 * Handles clicks on RecordInputDialog's buttons, picking the action by the variant it was built
 * with. Variant 0 shows loading and then picks a read path from the hosting activity, the sign-in
 * state and the record type.
 */
package app.steps

import android.view.View
import com.pelmevio.screens.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Variant 0 reads today's value from the connected source (Google Fit steps, else Health Connect)
 * into the dialog; any other variant opens the add-activity dialog.
 */
class ButtonClickListener(private val dialog: RecordInputDialog, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                dialog.showLoading()
                // This is null when the dialog is not attached to a MainActivity, which sends the
                // read down the coroutine path.
                val mainActivity = dialog.activity as? MainActivity
                // Google Fit is used only for STEPS while signed in. FLOORS and WATER always take
                // the coroutine path.
                if (mainActivity != null && mainActivity.isGoogleFitSignedIn() && dialog.recordType == MetricType.STEPS) {
                    mainActivity.readDailySteps(ViewIntApplierOne(dialog))
                } else {
                    // The read runs on an IO thread in a new scope, which is not tied to the
                    // dialog's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        // FLOORS reads floors, while STEPS and WATER both go to the steps reader.
                        if (dialog.recordType == MetricType.FLOORS) {
                            ReadFloorsDataContinuation(dialog).run()
                        } else {
                            ReadStepsDataContinuation(dialog).run()
                        }
                    }
                }
            }
            else -> dialog.openAddActivityDialog()
        }
    }
}
