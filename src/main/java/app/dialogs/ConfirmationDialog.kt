package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bindings.CardTextBinding
import app.ui.util.closeIfRestored

class ConfirmationDialog : DialogFragment() {
    /**
     * Read once in onViewCreated. Set it before the dialog is shown, because later assignments do
     * not update the text.
     */
    var message = ""
    private val binding by lazy { CardTextBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // message, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.text.text = message
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
