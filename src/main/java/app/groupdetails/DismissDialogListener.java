/*
 * Negative-button handler for the start-challenge dialog. It starts no action, and the alert
 * dialog closes itself on the button press.
 */
package app.groupdetails;

import android.content.DialogInterface;

import com.pelmevio.screens.group.details.GroupDetailsActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultIndex = GroupDetailsActivity.DEFAULT_INDEX;
    }

}
