package app.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Steps a bounded counter up and keeps both buttons in step with the new value.
 */
public final class IncrementClickListener implements View.OnClickListener {

    public final ImageButton $btnAdd;
    public final ImageButton $btnRemove;
    public final TextView $tvValue;
    public final CounterDialog this$0;

    public IncrementClickListener(TextView tvValue, CounterDialog counterDialog, ImageButton btnRemove, ImageButton btnAdd) {
        this.$tvValue = tvValue;
        this.this$0 = counterDialog;
        this.$btnRemove = btnRemove;
        this.$btnAdd = btnAdd;
    }

    @Override
    public final void onClick(View view) {
        int parseInt = Integer.parseInt(this.$tvValue.getText().toString()) + this.this$0.stepValue;
        Integer max = this.this$0.maxValue;
        if (max != null && parseInt > max.intValue()) {
            parseInt = max.intValue();
        }
        this.$tvValue.setText(String.valueOf(parseInt));
        this.$btnRemove.setEnabled(parseInt > this.this$0.minValue);
        ImageButton imageButton = this.$btnAdd;
        // Add is disabled once the value reaches maxValue (it is capped there), and a null maxValue
        // always leaves it enabled. Example: with max 10 and step 5, going from 5 to 10 disables
        // add.
        imageButton.setEnabled(max == null || parseInt < max.intValue());
    }
}
