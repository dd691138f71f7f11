/*
 * Wires the counter dialog's add and remove buttons when the dialog appears, choosing between two
 * listener sets by whether maxValue is set. With a maxValue it uses IncrementClickListener, which
 * caps at the maximum, and DecrementClickListener, which re-enables add below it. Otherwise it
 * uses AddStepClickListener and ClickHandler with id 1. On both paths updateCounter runs first on
 * the same views, so the display and the button states are set before any click.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.ClickHandler;

public final class StepperDialogShowListener implements DialogInterface.OnShowListener {

    public final CounterDialog this$0;

    public StepperDialogShowListener(CounterDialog counterDialog) {
        this.this$0 = counterDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        CounterDialog counterDialog = this.this$0;
        if (counterDialog.maxValue != null) {
            TextView tvValue = counterDialog.getBinding().tvValue;
            Intrinsics.checkNotNullExpressionValue(tvValue, "binding.tvValue");
            ImageButton btnAdd = counterDialog.getBinding().btnAdd;
            Intrinsics.checkNotNullExpressionValue(btnAdd, "binding.btnAdd");
            ImageButton btnRemove = counterDialog.getBinding().btnRemove;
            Intrinsics.checkNotNullExpressionValue(btnRemove, "binding.btnRemove");
            // updateCounter gets true on this bounded path and false on the unbounded path below.
            counterDialog.updateCounter(tvValue, btnAdd, btnRemove, true);
            btnAdd.setOnClickListener(new IncrementClickListener(tvValue, counterDialog, btnRemove, btnAdd));
            btnRemove.setOnClickListener(new DecrementClickListener(tvValue, counterDialog, btnRemove, btnAdd));
            return;
        }
        TextView tvValue2 = counterDialog.getBinding().tvValue;
        Intrinsics.checkNotNullExpressionValue(tvValue2, "binding.tvValue");
        ImageButton btnAdd2 = counterDialog.getBinding().btnAdd;
        Intrinsics.checkNotNullExpressionValue(btnAdd2, "binding.btnAdd");
        ImageButton btnRemove2 = counterDialog.getBinding().btnRemove;
        Intrinsics.checkNotNullExpressionValue(btnRemove2, "binding.btnRemove");
        counterDialog.updateCounter(tvValue2, btnAdd2, btnRemove2, false);
        // These listeners bound the value by minValue or defaultValue only, since no maxValue
        // exists on this path.
        btnAdd2.setOnClickListener(new AddStepClickListener(counterDialog, tvValue2, btnRemove2));
        btnRemove2.setOnClickListener(new ClickHandler(counterDialog, tvValue2, btnRemove2, 1));
    }
}
