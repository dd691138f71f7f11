/*
 * Inflates the bottom sheet layout and keeps references to its root, the sheet and the sticky
 * container. inflate checks three required children in order and throws if any lookup fails.
 * getRoot returns the inflated root.
 */
package peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelmevio.us.R;
import com.onesignal.m0_2;

import binding.FragmentViewBinding;

public final class BottomSheetBinding implements FragmentViewBinding {
    public final FrameLayout bottomSheet;
    public final RelativeLayout container;
    public final FrameLayout stickyContainer;
    public final RelativeLayout root;

    public BottomSheetBinding(RelativeLayout rootView, FrameLayout bottomSheet,
                              RelativeLayout container, FrameLayout stickyContainer) {
        this.root = rootView;
        this.bottomSheet = bottomSheet;
        this.container = container;
        this.stickyContainer = stickyContainer;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        View rootView = inflater.inflate(R.layout.st_bottom_sheet, null, false);
        // id is reassigned before each lookup, so when one returns null it still holds the id
        // named in the exception.
        int id = R.id.bottomSheet;
        FrameLayout bottomSheet = (FrameLayout) m0_2.n(rootView, id);
        if (bottomSheet != null) {
            // The root is cast to RelativeLayout and passed as both root and container.
            RelativeLayout container = (RelativeLayout) rootView;
            id = R.id.sheetContainer;
            // The coordinator is only checked for presence and is not kept by the binding.
            CoordinatorLayout sheetContainer = (CoordinatorLayout) m0_2.n(rootView, id);
            if (sheetContainer != null) {
                id = R.id.stickyContainer;
                FrameLayout stickyContainer = (FrameLayout) m0_2.n(rootView, id);
                if (stickyContainer != null) {
                    return new BottomSheetBinding(container, bottomSheet, container, stickyContainer);
                }
            }
        }

        // Reached only when a lookup returned null. For example, a missing sticky container
        // reports the resource name of R.id.stickyContainer.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
