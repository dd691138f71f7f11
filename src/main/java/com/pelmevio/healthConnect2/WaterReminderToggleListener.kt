package com.pelmevio.healthConnect2

import android.widget.CompoundButton
import com.pelmevio.screens.account.edit.EditAccountActivity

/**
 * The profile editor's water reminder switch: a user's toggle goes into the update request and
 * marks the reminder as changed, so the save button and the discard prompt see it.
 */
class WaterReminderToggleListener(private val activity: EditAccountActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            activity.updateRequest.waterReminder = isChecked
            activity.initialReminderEnabled = true
            activity.updateSaveButton()
        }
    }
}
