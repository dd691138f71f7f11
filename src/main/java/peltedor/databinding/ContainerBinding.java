/*
 * Holds a root container and two child views shared by three layouts, with variant recording which
 * layout was bound.
 */
package peltedor.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import binding.FragmentViewBinding;

public final class ContainerBinding implements FragmentViewBinding {
    public final int variant;
    public final ViewGroup container;
    public final View first;
    public final View second;

    public ContainerBinding(ViewGroup container, View first, View second, int variant) {
        this.variant = variant;
        this.container = container;
        this.first = first;
        this.second = second;
    }

    // this class backs three layouts; variant tells which type the root has
    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup container = this.container;
        // Variant 0 expects a FrameLayout, 1 a RelativeLayout, and any other value a
        // LinearLayoutCompat. A container of another type throws ClassCastException here, for
        // example variant 0 with a RelativeLayout.
        switch (variant) {
            case 0:
                return (FrameLayout) container;
            case 1:
                return (RelativeLayout) container;
            default:
                return (LinearLayoutCompat) container;
        }
    }
}
