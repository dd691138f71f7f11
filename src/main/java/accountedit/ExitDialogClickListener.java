/*
 * Button handler for the exit prompt on the account-edit screen: it either finishes the activity
 * or asks the presenter to reload the profile, depending on a flag fixed at construction.
 */
package accountedit;

import android.content.DialogInterface;

import com.pelmevio.screens.account.edit.EditAccountActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean finishOnConfirm;
    public final EditAccountActivity activity;

    public ExitDialogClickListener(boolean finishOnConfirm, EditAccountActivity activity) {
        this.finishOnConfirm = finishOnConfirm;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditAccountActivity activity = this.activity;
        // When the flag is false the screen stays open and refreshProfile is called instead.
        if (this.finishOnConfirm) {
            activity.finish();
        } else {
            activity.getViewModel().refreshProfile();
        }
    }
}
