/*
 * Wraps the RelativeLayout root of the dialog_group_picker layout and keeps no child references.
 * inflate builds the tree detached and adds it to the parent when asked, and bind casts the root.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

public final class RelativeRootBinding implements FragmentViewBinding {
      @NonNull
      public final RelativeLayout rootView;

      public RelativeRootBinding(@NonNull final RelativeLayout rootView) {
        this.rootView = rootView;
      }

      @Override
      @NonNull
      public final View getRoot() {
        return rootView;
      }

      @NonNull
      public static RelativeRootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params in the root's XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static RelativeRootBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the root is added to it
        // directly.
        View root = inflater.inflate(R.layout.dialog_group_picker, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static RelativeRootBinding bind(@NonNull View rootView) {
        // This is only a cast, so a root of any other type throws ClassCastException.
        return new RelativeRootBinding((RelativeLayout) rootView);
      }
    }
