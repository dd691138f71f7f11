/*
 * Binds the trial end reminder layout into one holder of typed views: its header, second message
 * line, a continue control typed as TextView, and a cancel icon. inflate turns the layout resource
 * into a view tree and delegates to bind, which looks the four children up by id and wraps them
 * together with the root ConstraintLayout.
 */
package com.pelmevio.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * Views of activity_trial_end_reminder: the header and second message, the continue button and the
 * cancel icon.
 */
public final class ActivityTrialEndReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessageTwo;

  @NonNull
  public final TextView btContinue;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Only inflate and bind call this, and each argument ends up in a public final field.
   */
  private ActivityTrialEndReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeader, @NonNull TextView tvMessageTwo, @NonNull TextView btContinue,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvMessageTwo = tvMessageTwo;
    this.btContinue = btContinue;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialEndReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialEndReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The tree is attached in the next step,
    // if at all.
    View root = inflater.inflate(R.layout.activity_trial_end_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialEndReminderBinding bind(@NonNull View rootView) {
    // Views are resolved in field order through findViewById. The root cast fails with
    // ClassCastException for any root type other than ConstraintLayout.
    return new ActivityTrialEndReminderBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tvHeader),
        rootView.findViewById(R.id.tvMessageTwo),
        rootView.findViewById(R.id.btContinue),
        rootView.findViewById(R.id.ivCancel));
  }
}
