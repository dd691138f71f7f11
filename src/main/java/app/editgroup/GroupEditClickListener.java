/*
 * Handles clicks for several controls on the group edit screen, with the constructor's action
 * choosing the behaviour: 0 opens the steps dialog, 1 asks the user to confirm exit, and any other
 * value opens a counter dialog for the water target. The water dialog is seeded from the pending
 * edit request first and falls back to the loaded group's stored value. It reports its result
 * through a GoalListener bound to the activity.
 */
package app.editgroup;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.edit.EditGroupActivity;
import com.pelmevio.us.R;

import app.dialogs.CounterDialog;
import app.request.EditGroupRequest;

public final class GroupEditClickListener implements View.OnClickListener {
    public final int action;
    public final EditGroupActivity activity;

    public GroupEditClickListener(EditGroupActivity editGroupActivity, int action) {
        this.action = action;
        this.activity = editGroupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        EditGroupActivity editGroupActivity = this.activity;
        switch (action) {
            case 0: {
                int stepDefault = EditGroupActivity.stepDefault;
                Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                editGroupActivity.showStepsDialog();
                break;
            }
            case 1: {
                int stepDefault = EditGroupActivity.stepDefault;
                Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                editGroupActivity.confirmExit();
                break;
            }
            default: {
                int stepDefault = EditGroupActivity.stepDefault;
                Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
                EditGroupRequest request = editGroupActivity.request;
                // The request property must be set before a click arrives; if it is still null,
                // the Kotlin runtime throws UninitializedPropertyAccessException naming it, so the
                // throw null is never reached.
                if (request == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("request");
                    throw null;
                }
                Integer num = request.waterTarget;
                // An unsaved edit takes precedence: with request.waterTarget = 8 the dialog opens
                // at 8 whatever the group holds. The group's water value is used only when the
                // request has none, and num stays null when neither exists.
                if (num == null) {
                    GroupData groupData = editGroupActivity.group;
                    num = groupData != null ? groupData.getWater() : null;
                }
                // The tag waterTarget names this dialog instance in the support fragment manager.
                new CounterDialog(new GoalListener(editGroupActivity), R.string.water_target, EditGroupActivity.waterDefault, 1, num, true).show(editGroupActivity.getSupportFragmentManager(), "waterTarget");
                break;
            }
        }
    }
}
