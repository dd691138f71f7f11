/*
 * Handles the remove button of a counter dialog that has a maxValue. It lowers the shown number by
 * stepValue and enables remove only while the result is above minValue. Add is enabled unless the
 * result equals maxValue.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class DecrementClickListener implements View.OnClickListener {

    public final ImageButton $btnAdd;
    public final ImageButton $btnRemove;
    public final TextView $tvValue;
    public final CounterDialog this$0;

    public DecrementClickListener(TextView tvValue, CounterDialog counterDialog, ImageButton btnRemove, ImageButton btnAdd) {
        this.$tvValue = tvValue;
        this.this$0 = counterDialog;
        this.$btnRemove = btnRemove;
        this.$btnAdd = btnAdd;
    }

    @Override
    public final void onClick(View view) {
        // No lower clamp is applied. Example: with minValue 0 and step 5, 5 goes to 0 and remove
        // turns off.
        int parseInt = Integer.parseInt(this.$tvValue.getText().toString()) - this.this$0.stepValue;
        this.$tvValue.setText(String.valueOf(parseInt));
        this.$btnRemove.setEnabled(parseInt > this.this$0.minValue);
        ImageButton imageButton = this.$btnAdd;
        Integer num = this.this$0.maxValue;
        imageButton.setEnabled(num == null || parseInt != num.intValue());
    }
}
