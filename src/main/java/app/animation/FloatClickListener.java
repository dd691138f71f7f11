/*
 * Forwards each click to CommentPanel.onPanelClick with the panel and amount captured at
 * construction; the clicked view is ignored.
 */
package app.animation;

import android.view.View;

public final class FloatClickListener implements View.OnClickListener {
    public final float amount;
    public final CommentPanel owner;

    public FloatClickListener(CommentPanel owner, float amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        CommentPanel.onPanelClick(this.owner, this.amount);
    }
}
