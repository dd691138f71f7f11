/*
 * Confirms a counter dialog's value: on a button press it reads tvValue from the given layout,
 * parses it as an integer and passes the result to the dialog's callback.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevio.us.R;

public final class ManualValueConfirmListener implements DialogInterface.OnClickListener {

    public final LinearLayout $view;
    public final CounterDialog this$0;

    public ManualValueConfirmListener(LinearLayout view, CounterDialog counterDialog) {
        this.$view = view;
        this.this$0 = counterDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextView tvValue = (TextView) this.$view.findViewById(R.id.tvValue);
        int value;
        try {
            value = Integer.parseInt(tvValue.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        this.this$0.callback.onResult(Integer.valueOf(value));
    }
}
