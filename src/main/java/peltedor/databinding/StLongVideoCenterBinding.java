/*
 * Wraps the st_long_video_center layout, whose root must be a FrameLayout, and hands that root out
 * as the view.
 */
package peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevio.us.R;

import binding.FragmentViewBinding;

public final class StLongVideoCenterBinding implements FragmentViewBinding {
    public final FrameLayout root;

    public StLongVideoCenterBinding(FrameLayout rootView) {
        this.root = rootView;
    }

    public static StLongVideoCenterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so whoever takes the root adds it to its
        // container.
        View rootView = inflater.inflate(R.layout.st_long_video_center, null, false);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new StLongVideoCenterBinding((FrameLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
