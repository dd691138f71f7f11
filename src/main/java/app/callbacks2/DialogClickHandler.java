/*
 * Turns a dialog button click into a screen action chosen by the id fixed at construction. Neither
 * the dialog nor the pressed button index is read, so every button sharing one instance does the
 * same thing. Each branch casts target to the type its id expects, so a target and id that do not
 * match fail with ClassCastException only when the button is clicked.
 */
package app.callbacks2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.pelmevio.healthConnect.HealthConnectActivity;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;
import com.pelmevio.screens.group.invite.InviteGroupActivity;

/**
 * Shared dialog button listener; the id selects which screen action runs on the target.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public DialogClickHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = this.id;
        Object target = this.target;
        // Ids 0 to 3 map to fixed actions; any other value, such as 4 or -1, takes the default
        // branch.
        switch (id) {
            case 0:
                {
                    ComponentActivity activity = (PhotoPickerActivity) target;
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.setType("image/*");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // The picked image comes back through the activity's result callback under
                    // request code 2, so that callback has to check for the same code.
                    activity.startActivityForResult(intent, 2);
                    return;
                }
            case 1:
                {
                    Context context = (HealthConnectActivity) target;
                    String action = b1.a_2.b_2.b;
                    context.startActivity(new Intent(action));
                    return;
                }
            case 2:
                {
                    OnBoardAccountActivity activity = (OnBoardAccountActivity) target;
                    activity.navigateToCreateAccount();
                    return;
                }
            case 3:
                {
                    InviteGroupActivity activity = (InviteGroupActivity) target;
                    activity.openMainScreen();
                    return;
                }
            default:
                {
                    com.onesignal.d_2.a_2 callback = (com.onesignal.d_2.a_2) target;
                    callback.b();
                    return;
                }
        }
    }
}
