/*
 * Holds a ViewGroup root plus loosely typed content slots shared by several layouts, with variant
 * recording which root type the layout uses. Construction is a plain copy of the fields. The only
 * logic is in getRoot, which casts the root according to variant before returning it.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmevio.views.ExpandableView;

import core.FragmentViewBinding;

public final class ExpandableBinding implements FragmentViewBinding {
      // Selects the root type: 0 and 1 ConstraintLayout, else ExpandableView.
      public final int variant;

      @NonNull
      public final ViewGroup rootView;

      /**
       * Typed as Object so that different variants can store different view or binding types here;
       * callers cast it when they use it.
       */
      public final Object primaryContent;

      public final ImageView icon;

      public final Object secondaryContent;

      public final View firstChild;

      public final View secondChild;

      public ExpandableBinding(final ViewGroup rootView, final Object primaryContent,
          final ImageView icon, final Object secondaryContent, final View firstChild,
          final View secondChild, final int variant) {
        // variant is not validated: any value other than 0 or 1 makes getRoot treat the root as an
        // ExpandableView.
        this.variant = variant;
        this.rootView = rootView;
        this.primaryContent = primaryContent;
        this.icon = icon;
        this.secondaryContent = secondaryContent;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
      }

      @Override
      @NonNull
      public final View getRoot() {
        ViewGroup rootView = this.rootView;
        int variant = this.variant;
        // For variants 0 and 1, both inner branches do the same cast, so the result is the root as
        // a ConstraintLayout.
        switch (variant) {
          case 0:
            {
              ConstraintLayout layout;
              switch (variant) {
                case 0:
                  layout = (ConstraintLayout) rootView;
                  break;
                default:
                  layout = (ConstraintLayout) rootView;
                  break;
              }
              return layout;
            }
          case 1:
            {
              ConstraintLayout layout;
              switch (variant) {
                case 0:
                  layout = (ConstraintLayout) rootView;
                  break;
                default:
                  layout = (ConstraintLayout) rootView;
                  break;
              }
              return layout;
            }
          default:
            // Any other variant, for example 2, casts to ExpandableView and throws
            // ClassCastException if the root is some other type.
            return (ExpandableView) rootView;
        }
      }
    }
