/*
 * Holds a poll option, its index and an x and y offset, and on each click passes all of them with
 * the target story layer view to StoryLayerView.onPollOptionClick.
 */
package app.animation;

import android.view.View;

public final class PointClickListener implements View.OnClickListener {
    public final int index;
    public final PollOptionView item;
    public final float offsetX;
    public final float offsetY;
    public final StoryLayerView target;

    public PointClickListener(StoryLayerView target, int index,  PollOptionView item, float offsetX, float offsetY) {
        this.target = target;
        this.index = index;
        this.item = item;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view itself is not passed on; only the values captured at construction are.
        StoryLayerView.onPollOptionClick(this.target, this.index, this.item, this.offsetX, this.offsetY);
    }
}
