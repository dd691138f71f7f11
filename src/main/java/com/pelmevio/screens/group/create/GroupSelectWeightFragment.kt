package com.pelmevio.screens.group.create

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelmevio.us.R
import app.ui.util.closeIfRestored

/**
 * Picks the group's weight target, the share of the start weight to lose (0 keeps fit);
 * [listener] gets the value and its unit.
 */
class GroupSelectWeightFragment : DialogFragment() {

    enum class TargetUnit(val shortName: String) {
        PERCENT("%")
    }

    var listener: (Int, TargetUnit) -> Unit = { _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // listener, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = NumberPicker(requireContext()).apply {
            minValue = 0
            maxValue = 20
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.weight_target)
            .setView(picker)
            .setPositiveButton(R.string.confirm) { _, _ -> listener(picker.value, TargetUnit.PERCENT) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        const val TAG = "GroupSelectWeightFragment"

        fun newInstance() = GroupSelectWeightFragment()
    }
}
