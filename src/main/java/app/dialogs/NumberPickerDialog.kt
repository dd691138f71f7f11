package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callback.ResultCallback2
import app.callbacks2.DiscardDialogListener
import com.pelmevio.us.R
import app.ui.util.closeIfRestored

class NumberPickerDialog(
    @JvmField val callback: ResultCallback2,
    @JvmField val measureType: Int?,
    @JvmField val selectedValue: Int?,
    @JvmField val values: Array<String>
) : DialogFragment() {

    /** The no-argument constructor that the system restores the dialog through. */
    constructor() : this(object : ResultCallback2 { override fun onResult(mediaId: Int?) = Unit }, null, null, emptyArray())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    private val titleRes = R.string.challenge_duration
    lateinit var tvMeasureType: TextView
    lateinit var numberPicker: NumberPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached. onCreateDialog normally runs only while it is
        // attached.
        val builder = AlertDialog.Builder(activity!!)

        builder.setTitle(titleRes)
        builder.setView(R.layout.dialog_number_picker)
        builder.setPositiveButton(R.string.confirm, DiscardDialogListener(this, 2))
        val dialog = builder.create()
        // The layout views can be looked up only once the dialog is shown. tvMeasureType and numberPicker
        // are lateinit and throw if read before that.
        dialog.setOnShowListener(UnitPickerShowListener(this, dialog))
        return dialog
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
