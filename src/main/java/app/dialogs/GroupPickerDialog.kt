/*
 * Shows a group list dialog in DialogTheme whose content is the root of a lazily inflated binding.
 * The views are set up by ShowDialogListener once the dialog is shown. The fragment holds the
 * groups, the image loader, the handlers and the current selection for that setup.
 * GroupSelectedHandler later forwards a pick to onGroupSelected and dismisses the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.bindings.RelativeRootBinding
import app.dashboard.GroupSelectScrollHandler
import app.dashboard.ScrollToTopOnToggle
import app.image.ImageLoader
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.us.R

class GroupPickerDialog(
    @JvmField val groups: ArrayList<GroupData>,
    @JvmField val imageLoader: ImageLoader,
    val onGroupSelected: GroupSelectScrollHandler,
    private val onToggle: ScrollToTopOnToggle,
    @JvmField val selectedGroup: GroupData
) : DialogFragment() {

    lateinit var image: ImageView
    lateinit var rvGroups: RecyclerView
    /**
     * This is inflated on its first read, which here is onCreateDialog, so the same view tree is
     * reused for as long as this fragment lives.
     */
    private val binding by lazy { RelativeRootBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            AlertDialog.Builder(requireActivity(), R.style.DialogTheme)
        builder.setView(binding.root)

        val dialog = builder.create()
        // image and rvGroups are lateinit. Reading them before this listener runs throws.
        dialog.setOnShowListener(ShowDialogListener(this, dialog, 0))
        return dialog
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
