package groupedit

import android.content.DialogInterface
import com.pelmevio.screens.group.edit.EditGroupActivity

/**
 * Confirms closing the group, which deletes it; [myId] is the admin who asked.
 */
class YesClickListener(private val activity: EditGroupActivity, private val myId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val group = activity.group ?: return
        activity.presenter.deleteGroup(group)
    }
}
