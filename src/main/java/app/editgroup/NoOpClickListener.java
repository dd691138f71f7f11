/*
 * Dialog button handler whose onClick performs no action; it reads a static field of the edit
 * activity and discards it.
 */
package app.editgroup;

import android.content.DialogInterface;

import com.pelmevio.screens.group.edit.EditGroupActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int stepDefault = EditGroupActivity.stepDefault;
    }
}
