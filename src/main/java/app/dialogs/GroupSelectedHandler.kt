/*
 * Passes a picked group to the picker's onGroupSelected handler, then dismisses the picker's
 * dialog.
 */
package app.dialogs

import com.pelmevio.remote.model.common.GroupData

class GroupSelectedHandler(private val dialog: GroupPickerDialog) : (GroupData) -> Unit {
    override fun invoke(group: GroupData) {
        val listener = dialog.onGroupSelected
        listener(group)
        // The safe call skips the dismiss when the fragment has no dialog.
        dialog.dialog?.dismiss()
    }
}
