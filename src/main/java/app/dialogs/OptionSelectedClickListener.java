/*
 * Invokes a stored callback when a dialog button is pressed. $r8$classId 0 names the callback as
 * the negative option and any other id as the positive one.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectedClickListener implements DialogInterface.OnClickListener {

    public final int $r8$classId;
    public final Function0 $callback;

    public OptionSelectedClickListener(Function0 function0, int i) {
        this.$r8$classId = i;
        this.$callback = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0:
                // Both branches run the same callback. The id only changes the name reported if
                // $callback is null.
                Intrinsics.checkNotNullParameter(this.$callback, "$onNegativeOptionSelected");
                this.$callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.$callback, "$onPositiveOptionSelected");
                this.$callback.invoke();
                return;
        }
    }
}
