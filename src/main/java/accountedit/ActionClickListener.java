/*
 * Handles two clicks on the account-edit screen by index: 0 opens the Health Connect screen, and
 * any other index shows the delete-account confirmation dialog built with the app name as title.
 */
package accountedit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelmevio.healthConnect.HealthConnectActivity;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.us.R;

import app.dialogs.PollOptionView;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final EditAccountActivity activity;

    public ActionClickListener(EditAccountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // The activity serves as the Context both for starting the next screen and for building
        // the dialog.
        Context context = this.activity;
        switch (i) {
            case 0:
                context.startActivity(new Intent(context, HealthConnectActivity.class));
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.app_name);
                String string = context.getString(R.string.delete_account_dialog);
                builder.setMessage(string);
                builder.setNegativeButton(R.string.dismiss, null);
                // Confirm hands off to PollOptionView with code 2; Dismiss only closes
                // the dialog.
                builder.setPositiveButton(R.string.confirm, new PollOptionView(context, 2));
                // With cancelling off, back presses and outside taps do not close the dialog, so
                // the user must pick Dismiss or Confirm.
                builder.setCancelable(false);
                builder.create().show();
                return;
        }
    }
}
