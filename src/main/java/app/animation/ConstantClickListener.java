/*
 * A click listener whose kind, fixed at construction, picks which static type constant onClick
 * reads: 0 reads the interactive layer view's, 1 the overlay view's, and every other value the
 * overlay panel's.
 */
package app.animation;

import android.view.View;

import app.overlay.OverlayPanel;
import app.overlay.OverlayView;

public final class ConstantClickListener implements View.OnClickListener {
    public final int kind;

    public ConstantClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1, negatives included, takes the default branch.
        switch (this.kind) {
            case 0: {
                int i = InteractiveLayerView.VIEW_TYPE;
                return;
            }
            case 1: {
                int i = OverlayView.OVERLAY_TYPE;
                return;
            }
            default: {
                int i = OverlayPanel.PANEL_TYPE;
                return;
            }
        }
    }
}
