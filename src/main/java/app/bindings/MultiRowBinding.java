/*
 * Holds a root and several loosely typed row slots, with variant choosing how getRoot casts the
 * root. The general constructor takes the variant as an argument. The second constructor fixes
 * variant at 2, with a MaterialCardView root and text views in the label, primary and secondary
 * slots.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import core.FragmentViewBinding;

public final class MultiRowBinding implements FragmentViewBinding {
  // Selects the root type: 0 ConstraintLayout, 1 CoordinatorLayout, else MaterialCardView.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Object slots let different variants store different view types here; callers cast them when
   * they use them.
   */
  public final Object label;

  public final ImageView icon;

  public final View innerView;

  public final Object content;

  public final View primaryView;

  public final View secondaryView;

  public MultiRowBinding(final ViewGroup rootView, final Object label, final ImageView icon,
      final View innerView, final Object content, final ViewGroup primaryView,
      final ViewGroup secondaryView, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.innerView = innerView;
    this.content = content;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // The cast must match the real root type. Example: variant 1 with a ConstraintLayout root
    // throws ClassCastException.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * The parameter order differs from the general constructor (icon comes before label), and the
   * two overloads are told apart by their argument types.
   */
  public MultiRowBinding(final MaterialCardView rootView, final ImageView icon,
      final MaterialTextView label, final MaterialCardView innerView, final View content,
      final MaterialTextView primaryView, final MaterialTextView secondaryView) {
    // variant is always 2 here, so getRoot takes the default branch and casts to MaterialCardView,
    // which is the type this constructor requires.
    this.variant = 2;
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.innerView = innerView;
    this.content = content;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }
}
