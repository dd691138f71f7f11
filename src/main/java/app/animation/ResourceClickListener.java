/*
 * A click listener whose kind picks which static type constant onClick reads: 0 reads the
 * interactive layer view's, and every other value reads the dashboard fragment's.
 */
package app.animation;

import android.view.View;

import app.dashboard.DashboardFragment;

public final class ResourceClickListener implements View.OnClickListener {
    public final int kind;

    public ResourceClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 and the default branch read the same constant, so only 0 differs.
        switch (this.kind) {
            case 0: {
                int i = InteractiveLayerView.VIEW_TYPE;
                return;
            }
            case 1: {
                int i = DashboardFragment.FRAGMENT_TYPE;
                return;
            }
            default: {
                int i = DashboardFragment.FRAGMENT_TYPE;
                return;
            }
        }
    }
}
