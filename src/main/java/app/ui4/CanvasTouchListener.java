/*
 * Forwards touches on a reaction sheet's canvas to the gesture detector of the sheet's action
 * manager. Before forwarding, it stores the sheet view's current width and height in the manager's
 * size pair, so gesture handling works with current dimensions.
 */
package app.ui4;

import android.view.MotionEvent;
import android.view.View;

import app.brinonex.ActionManager;
import app.brinonex.GestureDetectorHelper;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasTouchListener implements View.OnTouchListener {
    public final ReactionSheet owner;

    public CanvasTouchListener(ReactionSheet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ReactionSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ActionManager actionManager = owner.actionManager;
        if (actionManager != null) {
            int width = owner.getView().getWidth();
            int height = owner.getView().getHeight();
            // Width comes first in the pair. The pair is refreshed on every event, so a resized
            // view is picked up on the next touch.
            actionManager.size = new Pair<>(width, height);
            GestureDetectorHelper gestureDetectorHelper = actionManager.detector;
            if (gestureDetectorHelper != null) {
                gestureDetectorHelper.onTouchEvent(event);
            }
            // Every event is consumed, even when no detector is set.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("actionManager");
        throw null;
    }
}
