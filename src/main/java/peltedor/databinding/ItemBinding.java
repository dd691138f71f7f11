/*
 * Holds the views of an item layout: a LinearLayout root with icon, title and action containers
 * and a label. The constructor stores them, and getRoot returns the root.
 */
package peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.FragmentViewBinding;

public final class ItemBinding implements FragmentViewBinding {
    public final FrameLayout actionContainer;
    public final FrameLayout iconContainer;
    public final TextView label;
    public final FrameLayout titleContainer;
    public final LinearLayout root;

    /**
     * Arguments are stored without null checks, so a null view leaves its field null.
     */
    public ItemBinding(LinearLayout rootView, FrameLayout iconContainer,
                       FrameLayout titleContainer, FrameLayout actionContainer, TextView label) {
        this.root = rootView;
        this.iconContainer = iconContainer;
        this.titleContainer = titleContainer;
        this.actionContainer = actionContainer;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
