/*
 * Gives the in-app subscription plans screen typed, final references to its title, progress bar,
 * plan list, purchase text and close icon. Either inflate overload builds the layout and ends in
 * bind, which finds each view by id under the root and passes all of them to the private
 * constructor at once. Callers hand getRoot to the activity and then reach the children through
 * the public fields.
 */
package com.pelmevio.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * Views of activity_subscription_plans_in_app: title, loading bar, plan list, purchase hint and close.
 */
public final class ActivitySubscriptionPlansInAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final TextView tvContinuePurchaseText;

  @NonNull
  public final ImageView viewClose;

  /**
   * Private, so an instance comes only from inflate or bind, which supply every view together.
   */
  private ActivitySubscriptionPlansInAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView planRecyclerView,
      @NonNull TextView tvContinuePurchaseText,
      @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.progressBar = progressBar;
    this.planRecyclerView = planRecyclerView;
    this.tvContinuePurchaseText = tvContinuePurchaseText;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPlansInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no parent layout params and is attached nowhere until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPlansInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_plans_in_app, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPlansInAppBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new ActivitySubscriptionPlansInAppBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.planRecyclerView),
        rootView.findViewById(R.id.tvContinuePurchaseText),
        rootView.findViewById(R.id.viewClose));
  }
}
