/*
 * Pairs a ConstraintLayout root with one image view. The caller supplies both views, and getRoot
 * returns the root unchanged.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.FragmentViewBinding;

public final class ImageTextBinding implements FragmentViewBinding {
      @NonNull
      public final ConstraintLayout rootView;

      @NonNull
      public final ImageView iv;

      public ImageTextBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
      }

      @Override
      @NonNull
      public final View getRoot() {
        return rootView;
      }
    }
