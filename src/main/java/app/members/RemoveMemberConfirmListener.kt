package app.members

import android.content.DialogInterface
import com.pelmevio.remote.model.common.UserData

/**
 * The confirm button of the remove-member dialog asked about [member]: tells the adapter's
 * callback to remove it.
 */
class RemoveMemberConfirmListener(
    private val adapter: MemberRemoveAdapter,
    val member: UserData,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        adapter.callback.onRemoveMember()
    }
}
