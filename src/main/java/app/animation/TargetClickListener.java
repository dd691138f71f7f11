/*
 * On each click, passes the captured int and the owning callback to
 * BuyNowSuccessCallback.onTargetClick, with the value first.
 */
package app.animation;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final BuyNowSuccessCallback owner;
    public final int value;

    public TargetClickListener(BuyNowSuccessCallback owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        BuyNowSuccessCallback.onTargetClick(this.value, this.owner);
    }
}
