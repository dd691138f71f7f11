/*
 * Click handler for two buttons of RecordInputDialog, chosen by variant. Variant 0 adds the
 * dialog's increment to the number in the count field; any other value hides the keyboard and
 * closes the dialog.
 */
package app.steps;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.mopub.mobileads.R;

import app.ui.util.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StepButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final RecordInputDialog dialog;

    public StepButtonClickListener(RecordInputDialog recordInputDialog, int variant) {
        this.variant = variant;
        dialog = recordInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordInputDialog dialog = this.dialog;
        switch (variant) {
            case 0: {
                int defaultRecord = RecordInputDialog.DEFAULT_RECORD;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                CharSequence text = dialog.getBinding().etCount.getText();
                // An empty or null field is ignored; non-numeric text makes parseInt throw
                // NumberFormatException.
                if (text != null && text.length() > 0) {
                    int record = Integer.parseInt(String.valueOf(dialog.getBinding().etCount.getText()));
                    // When the typed count equals lastRecord, the remove button is tinted white
                    // before the increment is applied.
                    if (record == dialog.lastRecord) {
                        AppCompatImageView icon = dialog.getBinding().btnRemove;
                        Context context = dialog.requireContext();
                        Object ignored = c0.a_2.a;
                        androidx.core.widget.ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.white)));
                    }
                    // Example: a count of 250 and an increment of 250 give 500, which goes to
                    // updateProgress, the edit field and the record label.
                    int total = dialog.getIncrement() + record;
                    dialog.updateProgress(total);
                    dialog.getBinding().etCount.setText(String.valueOf(total));
                    dialog.getBinding().tvRecord.setText(String.valueOf(total));
                }
                return;
            }
            default: {
                int defaultRecord = RecordInputDialog.DEFAULT_RECORD;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TextInputEditText etSteps = dialog.getBinding().etSteps;
                Intrinsics.checkNotNullExpressionValue(etSteps, "binding.etSteps");
                // The keyboard is hidden from etSteps before the dismissal.
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state.
                ViewExtensionsKt.hideKeyboard(etSteps);
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
