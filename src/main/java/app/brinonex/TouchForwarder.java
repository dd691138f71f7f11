/*
 * Sends every touch on the attached view to PeltedorView2.handleTouch for the stored group view
 * and returns true, so the event is always consumed.
 */
package app.brinonex;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    public final PeltedorView2 groupView;

    public TouchForwarder(PeltedorView2 groupView) {
        this.groupView = groupView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PeltedorView2.handleTouch(this.groupView, motionEvent);
        return true;
    }
}
