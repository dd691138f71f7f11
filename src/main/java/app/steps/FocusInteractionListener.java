/*
 * Sets the RecordInputDialog's maxAdd to 6 whenever the watched view gains focus.
 */
package app.steps;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusInteractionListener implements View.OnFocusChangeListener {
    public final RecordInputDialog dialog;

    public FocusInteractionListener(RecordInputDialog recordInputDialog) {
        dialog = recordInputDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultRecord = RecordInputDialog.DEFAULT_RECORD;
        RecordInputDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Losing focus changes nothing, so maxAdd keeps whatever value it had.
        if (hasFocus) {
            dialog.maxAdd = 6;
        }
    }
}
