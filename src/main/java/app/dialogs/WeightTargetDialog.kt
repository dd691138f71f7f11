package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callback.ResultCallback2
import com.pelmevio.us.R
import app.ui.util.closeIfRestored

class WeightTargetDialog(
    @JvmField val callback: ResultCallback2,
    @JvmField val step: Int?,
    @JvmField val measureType: Int?,
    @JvmField val selectedValue: Int?

) : DialogFragment() {

    /** The no-argument constructor that the system restores the dialog through. */
    constructor() : this(object : ResultCallback2 { override fun onResult(mediaId: Int?) = Unit }, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    private val titleRes = R.string.weight_target
    /**
     * A fixed picker range of 0 to 20. It is not derived from the constructor arguments.
     */
    @JvmField val minValue = 0
    @JvmField val maxValue = 20

    lateinit var tvMeasureType: TextView
    lateinit var tvHint: TextView
    lateinit var numberPicker: NumberPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached when the dialog is built.
        val builder = AlertDialog.Builder(activity!!)

        builder.setTitle(titleRes)
        builder.setView(R.layout.dialog_weight_scope)
        builder.setPositiveButton(R.string.confirm, DialogButtonClickListener(this, 2))
        val dialog = builder.create()
        // The picker and text views are lateinit. They are usable only after the show listener has
        // run.
        dialog.setOnShowListener(DialogShowListener(this, dialog))

        return dialog
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
