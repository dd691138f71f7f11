package app.bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import core.FragmentViewBinding;

/**
 * Binding with no child views. Only the RelativeLayout root is kept.
 */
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
    }
