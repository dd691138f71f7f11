/*
 * Gives typed access to the intro screen's views. inflate builds the layout and passes the root to
 * bind, which looks up each view by id and hands the results straight to the constructor. bind
 * runs no presence checks, so each field holds exactly what findViewById returned.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * Views of activity_intro: the step picture, its bottom-bar picture, the title, the step dots and
 * the next, skip and close buttons.
 */
public final class IntroBinding implements ViewBinding {
  /**
   * Public, and also what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnIntroNext;

  @NonNull
  public final TextView btnIntroSkip;

  @NonNull
  public final ImageView btnIntroClose;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final ImageView ivIntroStepImage;

  @NonNull
  public final ImageView ivIntroStepBottomBar;

  @NonNull
  public final LinearLayout llIntroStepsIndicators;

  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnIntroNext,
      @NonNull TextView btnIntroSkip, @NonNull ImageView btnIntroClose, @NonNull TextView tvStepTitle,
      @NonNull ImageView ivIntroStepImage, @NonNull ImageView ivIntroStepBottomBar,
      @NonNull LinearLayout llIntroStepsIndicators) {
    this.rootView = rootView;
    this.btnIntroNext = btnIntroNext;
    this.btnIntroSkip = btnIntroSkip;
    this.btnIntroClose = btnIntroClose;
    this.tvStepTitle = tvStepTitle;
    this.ivIntroStepImage = ivIntroStepImage;
    this.ivIntroStepBottomBar = ivIntroStepBottomBar;
    this.llIntroStepsIndicators = llIntroStepsIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view, so the returned root is the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException; the arguments
    // follow the field order: next, skip, close, title, image, bottom bar and indicators.
    return new IntroBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btnIntroNext),
        rootView.findViewById(R.id.btnIntroSkip),
        rootView.findViewById(R.id.btnIntroClose),
        rootView.findViewById(R.id.tvStepTitle),
        rootView.findViewById(R.id.ivIntroStepImage),
        rootView.findViewById(R.id.ivIntroStepBottomBar),
        rootView.findViewById(R.id.llIntroStepsIndicators));
  }
}
