package com.pelmevio.screens.group.create

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pelmevio.us.R
import app.ui.util.closeIfRestored

/**
 * Asks for a daily target as a number, starting from the default; [listener] gets the number.
 */
class GroupNumberPickerDialogFragment : DialogFragment() {

    var listener: (Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // listener, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val defaultValue = args.getInt(ARG_DEFAULT)
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = args.getString(ARG_UNIT)
            setText(defaultValue.toString())
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(input)
            .setPositiveButton(R.string.confirm) { _, _ -> listener(input.text.toString().toIntOrNull() ?: defaultValue) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        const val TAG = "GroupNumberPickerDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_DEFAULT = "default"
        private const val ARG_UNIT = "unit"

        fun newInstance(title: String, defaultValue: Int, unit: String) = GroupNumberPickerDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_DEFAULT to defaultValue, ARG_UNIT to unit)
        }
    }
}
