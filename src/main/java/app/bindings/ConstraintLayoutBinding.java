/*
 * Wraps an already built ConstraintLayout as a FragmentViewBinding; getRoot returns exactly the
 * layout passed to the constructor.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.FragmentViewBinding;

public final class ConstraintLayoutBinding implements FragmentViewBinding {
    public final ConstraintLayout root;

    public ConstraintLayoutBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
