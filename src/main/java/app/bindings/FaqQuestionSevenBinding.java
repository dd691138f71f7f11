/*
 * Holds one FAQ section's ExpandableView root, a bottom view and three images. With no inflate or
 * bind method, the constructor is the only way in, and it accepts whatever views the caller found
 * without checking them.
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
public final class FaqQuestionSevenBinding implements FragmentViewBinding {
  @NonNull
  public final ExpandableView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivQuestionSevenImageOne;

  @NonNull
  public final ImageView ivQuestionSevenImageThree;

  @NonNull
  public final ImageView ivQuestionSevenImageTwo;

  /**
   * Arguments go in field order, which puts ivQuestionSevenImageThree before
   * ivQuestionSevenImageTwo, so callers passing the images in numeric order must swap the last
   * two.
   */
  public FaqQuestionSevenBinding(@NonNull final ExpandableView rootView,
      @NonNull final View bottomView,
      @NonNull final ImageView ivQuestionSevenImageOne,
      @NonNull final ImageView ivQuestionSevenImageThree,
      @NonNull final ImageView ivQuestionSevenImageTwo) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivQuestionSevenImageOne = ivQuestionSevenImageOne;
    this.ivQuestionSevenImageThree = ivQuestionSevenImageThree;
    this.ivQuestionSevenImageTwo = ivQuestionSevenImageTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
