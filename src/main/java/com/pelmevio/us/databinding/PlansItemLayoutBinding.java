/*
 * Gives a typed handle on the root ConstraintLayout of one plan list row, with no child views
 * bound. inflate creates the row, and bind only casts its root.
 */
package com.pelmevio.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * A plan row of plans_item_layout; PlanAdapter's holder looks its views up itself.
 */
public final class PlansItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private PlansItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, pass the RecyclerView as parent with attachToParent false. The row then gets
    // the list's layout params without being added here.
    View root = inflater.inflate(R.layout.plans_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansItemLayoutBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so the only possible failure is the ClassCastException from a root
    // that is not a ConstraintLayout.
    return new PlansItemLayoutBinding((ConstraintLayout) rootView);
  }
}
