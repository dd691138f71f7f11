/*
 * Handles the add button of a counter dialog: it raises the number in a text view by the dialog's
 * stepValue and enables or disables the remove button to match. The lower bound is defaultValue
 * when hasMax is true and minValue otherwise. No upper cap is applied here. Text that is not a
 * whole number makes Integer.parseInt throw.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class AddStepClickListener implements View.OnClickListener {

    public final ImageButton $btnRemove;
    public final TextView $tvValue;
    public final CounterDialog this$0;

    public AddStepClickListener(CounterDialog counterDialog, TextView tvValue, ImageButton btnRemove) {
        this.this$0 = counterDialog;
        this.$tvValue = tvValue;
        this.$btnRemove = btnRemove;
    }

    @Override
    public final void onClick(View view) {
        int counterIntValue;
        boolean z = true;
        CounterDialog counterDialog = this.this$0;
        int i2 = counterDialog.stepValue;
        Boolean bool = counterDialog.hasMax;
        if (bool != null && Intrinsics.areEqual(bool, true)) {
            counterIntValue = Integer.parseInt(this.$tvValue.getText().toString());
            int i3 = this.this$0.defaultValue;
            // A shown value of 0 counts as unset and jumps straight to defaultValue. Example: with
            // defaultValue 60, "0" becomes "60" and remove is enabled.
            if (counterIntValue == 0) {
                this.$tvValue.setText(String.valueOf(i3));
                this.$btnRemove.setEnabled(true);
                return;
            }
            int intValue = Integer.parseInt(this.$tvValue.getText().toString()) + i2;
            this.$tvValue.setText(String.valueOf(intValue));
            ImageButton imageButton = this.$btnRemove;
            // Remove stays enabled only above defaultValue. Example: with step 5 and default 60,
            // 60 becomes 65 and remove is enabled.
            if (intValue <= i3) {
                z = false;
            }
            imageButton.setEnabled(z);
            return;
        }
        int parseInt = Integer.parseInt(this.$tvValue.getText().toString()) + i2;
        this.$tvValue.setText(String.valueOf(parseInt));
        ImageButton imageButton2 = this.$btnRemove;
        if (parseInt <= this.this$0.minValue) {
            z = false;
        }
        imageButton2.setEnabled(z);
    }
}
