/*
 * Holds the views of one expandable FAQ card: the ExpandableView root that getRoot returns, a
 * bottom view and four image views, each set once by the constructor. No lookup happens here, so
 * the caller supplies every view.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevio.views.ExpandableView;

import core.FragmentViewBinding;

/**
 * One FAQ section: the expandable card, its divider and the views the screen fills.
 */
public final class FaqQuestionTwoBinding implements FragmentViewBinding {
  @NonNull
  public final ExpandableView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivQuestionTwoImageFour;

  @NonNull
  public final ImageView ivQuestionTwoImageOne;

  @NonNull
  public final ImageView ivQuestionTwoImageThree;

  @NonNull
  public final ImageView ivQuestionTwoImageTwo;

  /**
   * The four ImageView parameters come in the order Four, One, Three, Two, not numeric order;
   * passing them as One, Two, Three, Four still compiles but puts each image in the wrong field.
   */
  public FaqQuestionTwoBinding(@NonNull final ExpandableView rootView,
      @NonNull final View bottomView,
      @NonNull final ImageView ivQuestionTwoImageFour,
      @NonNull final ImageView ivQuestionTwoImageOne,
      @NonNull final ImageView ivQuestionTwoImageThree,
      @NonNull final ImageView ivQuestionTwoImageTwo) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivQuestionTwoImageFour = ivQuestionTwoImageFour;
    this.ivQuestionTwoImageOne = ivQuestionTwoImageOne;
    this.ivQuestionTwoImageThree = ivQuestionTwoImageThree;
    this.ivQuestionTwoImageTwo = ivQuestionTwoImageTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
