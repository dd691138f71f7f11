package com.pelmevio.screens.group.create

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.util.closeIfRestored

/**
 * Offers a list of options with the current one checked; a tap hands the option to
 * [onSelected] and closes the dialog.
 */
class GroupSelectNumberDialogFragment : DialogFragment() {

    private var title: String = ""
    private var options: List<String> = emptyList()
    private var selected: String? = null
    private var onSelected: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // title, options and callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(options.toTypedArray(), options.indexOf(selected)) { dialog, which ->
                onSelected(options[which])
                dialog.dismiss()
            }
            .create()

    companion object {
        const val TAG = "GroupSelectNumberDialogFragment"

        fun newInstance(title: String, options: List<String>, selected: String?, onSelected: (String) -> Unit) =
            GroupSelectNumberDialogFragment().apply {
                this.title = title
                this.options = options
                this.selected = selected
                this.onSelected = onSelected
            }
    }
}
