/*
 * Closes the edit screen from a dialog button: every action value, 0 or any other, ends in a call
 * to finish() on the activity.
 */
package app.editgroup;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;

import com.pelmevio.screens.group.edit.EditGroupActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 takes the first case and any other value takes the
     * default; both branches behave the same.
     */
    public final int action;
    public final EditGroupActivity activity;

    public DialogDismissListener(EditGroupActivity editGroupActivity, int action) {
        this.action = action;
        this.activity = editGroupActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        // Widened to Activity because finish() is the only call made on it.
        Activity activity = this.activity;
        switch (action) {
            case 0: {
                int stepDefault = EditGroupActivity.stepDefault;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                int stepDefault = EditGroupActivity.stepDefault;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}
