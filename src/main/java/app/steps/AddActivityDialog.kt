package app.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.AddActivityBinding
import app.cart.ClickHandler
import app.cart.ClickHandler2
import com.pelmevio.us.R
import app.ui.util.closeIfRestored

/**
 * Adds steps for an activity done without a tracker: the steps, the activity's name and its
 * duration go to onActivitySelected.
 */
class AddActivityDialog : DialogFragment() {

    val binding by lazy { AddActivityBinding.inflate(layoutInflater) }

    var pendingSteps: Int = 0
    var onActivitySelected: (Int, String, String) -> Unit = { _, _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
        // Restored by the system after a rotation or a process restart, the dialog has lost its
        // steps and callback, so it closes instead of showing.
        closeIfRestored(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvActivities.layoutManager = LinearLayoutManager(context)
        binding.rvActivities.adapter = ActivityListAdapter(
            resources.getStringArray(R.array.add_activity_names).toList()
        ) { binding.nameInput.setText(it) }
        binding.btnConfirm.setOnClickListener(ClickHandler2(this, 28))
        binding.ivClose.setOnClickListener(ClickHandler(this, 21))
    }

    fun showError(message: String) {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setPositiveButton(R.string.dismiss, null)
            .show()
    }
}
