/*
 * Shows a date of birth picker as an AlertDialog built from a layout resource, with a save button
 * and a show listener that both receive this fragment. The starting date string, the date handler
 * and the public, mutable year, month and day fields, all starting at 0, stay on the fragment
 * where those listeners can reach them.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.measurement.picker.DateSelectedHandler
import com.pelmevio.us.R

class DatePickerDialog(
    @JvmField val initialDate: String,
    @JvmField val onDateSet: DateSelectedHandler
) : DialogFragment() {

    private val titleRes = R.string.date_of_birth
    @JvmField var year: Int = 0
    @JvmField var month: Int = 0
    @JvmField var day: Int = 0

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var datePicker: DatePicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setTitle(titleRes)
        builder.setView(R.layout.dialog_date_picker)
        builder.setPositiveButton(R.string.save, PollOptionView(this, 0))
        val dialog = builder.create()
        dialog.setOnShowListener(DatePickerDialogShowListener(dialog, this))

        return dialog
    }
}
