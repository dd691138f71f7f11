/*
 * Stores a picked value as the water target, shows it as plain text and refreshes the save button.
 */
package app.editgroup

import app.callback.ResultCallback2
import com.pelmevio.screens.group.edit.EditGroupActivity

class GoalListener(
    private val activity: EditGroupActivity
) : ResultCallback2 {

    override fun onResult(value: Int?)  {
        with(activity) {
            request.waterTarget = (value)
            binding.tvWaterTarget.text = (value.toString())
            updateSaveButton()
        }
    }
}
