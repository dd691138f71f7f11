/*
 * Stores a picked weight target, shows it through a formatted string and refreshes the save
 * button.
 */
package app.editgroup

import app.callback.ResultCallback2
import com.pelmevio.us.R
import com.pelmevio.screens.group.edit.EditGroupActivity

class WeightTargetListener(
    private val activity: EditGroupActivity
) : ResultCallback2 {

    override fun onResult(value: Int?)  {
        with(activity) {
            request.weightTarget = (value)
            binding.tvWeight.text = (getString(R.string.weight_target_value, value))
            updateSaveButton()
        }
    }
}
