/*
 * Holds a root container, an action icon and a divider shared by three layouts, with variant
 * recording which layout was bound.
 */
package peltedor.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmevio.views.ExpandableView;

import binding.FragmentViewBinding;

public final class ExpandableBinding implements FragmentViewBinding {
    public final int variant;
    public final ViewGroup container;
    public final ImageView actionIcon;
    public final View divider;

    public ExpandableBinding(ViewGroup container, ImageView actionIcon, View divider, int variant) {
        this.variant = variant;
        this.container = container;
        this.actionIcon = actionIcon;
        this.divider = divider;
    }

    // this class backs three layouts; variant tells which type the root has
    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup container = this.container;
        // Variant 0 expects a FrameLayout, 1 a LinearLayout, and any other value an
        // ExpandableView. A container of another type throws ClassCastException here, for example
        // variant 0 with a LinearLayout.
        switch (variant) {
            case 0:
                return (FrameLayout) container;
            case 1:
                return (LinearLayout) container;
            default:
                return (ExpandableView) container;
        }
    }
}
