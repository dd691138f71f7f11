/*
 * Consumes Enter key-down (action 0, keycode 66) by returning true; every other key event,
 * including Enter's key-up, passes on to the view.
 */
package app.steps;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int defaultRecord = RecordInputDialog.DEFAULT_RECORD;
        return event.getAction() == 0 && keyCode == 66;
    }
}
