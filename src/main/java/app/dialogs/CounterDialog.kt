package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.bindings.CommentPanel
import app.callback.ResultCallback2
import com.pelmevio.us.R
import app.ui.util.closeIfRestored

class CounterDialog @JvmOverloads constructor(
    @JvmField val callback: ResultCallback2,
    private val titleRes: Int,
    @JvmField val minValue: Int,
    @JvmField val stepValue: Int,
    private val initialValue: Int?,
    @JvmField val hasMax: Boolean?,
    @JvmField val defaultValue: Int = 1
) : DialogFragment() {

    /** The no-argument constructor that the system restores the dialog through. */
    constructor() : this(object : ResultCallback2 { override fun onResult(mediaId: Int?) = Unit }, 0, 0, 1, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    /**
     * Always null, so the maxValue comparison below never matches and the plus button is never
     * disabled here.
     */
    @JvmField val maxValue: Int? = null
    val binding by lazy { CommentPanel.inflate(layoutInflater) }

    fun updateCounter(
        textView: TextView,
        plusBtn: ImageButton,
        minusBtn: ImageButton,
        autoDisabled: Boolean
    ) {
        initialValue?.also {
            textView.text = it.toString()
            if (it == minValue) {
                minusBtn.isEnabled = hasMax ?: false
            }
            else if (it == maxValue && autoDisabled) {
                plusBtn.isEnabled = false
            }

            // Away from minValue, minus is enabled exactly when the value is
            // non-zero, e.g. 3 enables it and 0 disables it.
            if (it != minValue) {
                minusBtn.isEnabled = it != 0
            }
        } ?: kotlin.run {
            textView.text = minValue.toString()
            minusBtn.isEnabled = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        val root = binding.root
        builder.setTitle(titleRes)
        builder.setView(root)
        builder.setPositiveButton(R.string.confirm, ManualValueConfirmListener(root, this))
        val dialog = builder.create()
        dialog.setOnShowListener(StepperDialogShowListener(this))

        return dialog
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
