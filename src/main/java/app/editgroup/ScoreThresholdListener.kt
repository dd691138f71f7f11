/*
 * Stores a picked value as the floors target, shows it as plain text and refreshes the save
 * button.
 */
package app.editgroup

import app.callback.ResultCallback2
import com.pelmevio.screens.group.edit.EditGroupActivity

class ScoreThresholdListener(
    private val activity: EditGroupActivity
) : ResultCallback2 {

    override fun onResult(value: Int?)  {
        with(activity) {
            request.floorsTarget = (value)
            binding.tvFloorsTarget.text = (value.toString())
            updateSaveButton()
        }
    }
}
