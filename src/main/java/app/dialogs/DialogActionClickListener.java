package app.dialogs;

import android.content.DialogInterface;

import app.groupinvite.InviteGroupDialog;
import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.edit.EditGroupActivity;

import kotlin.jvm.functions.Function0;

/**
 * A shared dialog button listener: the id picks the branch, and target must be that branch's type
 * or the cast throws.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int id;

    public DialogActionClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
            case 1:
                ((Function0) this.target).invoke();
                return;
            case 3: {
                // The close-group confirmation: the group is deleted once it is loaded.
                EditGroupActivity activity = (EditGroupActivity) this.target;
                GroupData group = activity.group;
                if (group != null) {
                    activity.getPresenter().deleteGroup(group);
                }
                return;
            }
            case 4:
                ((InviteGroupDialog) this.target).onCancelled();
                return;
            default:
                return;
        }
    }
}
