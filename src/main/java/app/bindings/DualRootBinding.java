/*
 * View binding that keeps a ConstraintLayout, another view and a type code, and gives the layout
 * as its root.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {
    public final int type;

    public final ConstraintLayout layout;

    public final View view;

    public DualRootBinding(ConstraintLayout layout, View view, int type) {
        this.type = type;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        // Every type value returns the layout; the extra view is never returned as root.
        switch (type) {
            default:
                return layout;
        }
    }
}
