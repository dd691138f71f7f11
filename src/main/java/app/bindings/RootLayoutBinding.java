/*
 * Holds a given ConstraintLayout as its root so it can act as a FragmentViewBinding, with getRoot
 * returning that same layout.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.FragmentViewBinding;

public final class RootLayoutBinding implements FragmentViewBinding {
    public final ConstraintLayout root;

    public RootLayoutBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
