/*
 * Holds typed references to the paywall layout's views, built through inflate or bind. inflate
 * never lets the inflater attach the root. It adds the root to the parent only when attachToParent
 * is true, so the root is attached at most once. bind then looks up each child by id and casts the
 * root to ConstraintLayout.
 */
package com.pelmevio.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * Views of activity_subscription_plans: title, loading bar, product choices, continue and close.
 */
public final class ActivitySubscriptionPlansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgProducts;

  @NonNull
  public final TextView btContinue;

  @NonNull
  public final ImageView ivClose;

  private ActivitySubscriptionPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ProgressBar progressBar,
      @NonNull RadioGroup rgProducts,
      @NonNull TextView btContinue,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.progressBar = progressBar;
    this.rgProducts = rgProducts;
    this.btContinue = btContinue;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // The activity's lazy binding uses this form: the root is returned unattached and reaches the
    // screen through the activity's contentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_plans, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPlansBinding bind(@NonNull View rootView) {
    // The layout root must be a ConstraintLayout, or the cast throws ClassCastException; each
    // child comes from findViewById on that root.
    return new ActivitySubscriptionPlansBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.rgProducts),
        rootView.findViewById(R.id.btContinue),
        rootView.findViewById(R.id.ivClose));
  }
}
