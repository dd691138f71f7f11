/*
 * Stores a picked value as the steps target, shows it as plain text and refreshes the save button.
 */
package app.editgroup

import app.callback.ResultCallback2
import com.pelmevio.screens.group.edit.EditGroupActivity

class StreakListener(
    private val activity: EditGroupActivity
) : ResultCallback2 {

    override fun onResult(value: Int?)  {
        with(activity) {
            request.stepsTarget = (value)
            binding.tvStepsTarget.text = (value.toString())
            updateSaveButton()
        }
    }
}
