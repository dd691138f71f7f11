/*
 * Sets the RecordInputDialog's maxAdd to 6 on any key press or release from the watched view.
 */
package app.steps;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class KeyInteractionListener implements View.OnKeyListener {
    public final RecordInputDialog dialog;

    public KeyInteractionListener(RecordInputDialog recordInputDialog) {
        dialog = recordInputDialog;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int defaultRecord = RecordInputDialog.DEFAULT_RECORD;
        RecordInputDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Actions 0 and 1 are ACTION_DOWN and ACTION_UP; returning false leaves every event
        // unconsumed, so key input still reaches the view.
        if (event.getAction() == 0 || event.getAction() == 1) {
            dialog.maxAdd = 6;
        }
        return false;
    }
}
