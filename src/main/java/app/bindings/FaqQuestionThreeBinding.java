/*
 * Holds the views of one expandable FAQ card in final fields: the ExpandableView root that getRoot
 * returns, a bottom view and two image views. There is no inflate or bind here, so whoever builds
 * it must find these views first.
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
public final class FaqQuestionThreeBinding implements FragmentViewBinding {
  @NonNull
  public final ExpandableView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivQuestionThreeImageOne;

  @NonNull
  public final ImageView ivQuestionThreeImageTwo;

  public FaqQuestionThreeBinding(@NonNull final ExpandableView rootView,
      @NonNull final View bottomView,
      @NonNull final ImageView ivQuestionThreeImageOne,
      @NonNull final ImageView ivQuestionThreeImageTwo) {
    // The @NonNull marks are only annotations; each argument is stored as given, with no check.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivQuestionThreeImageOne = ivQuestionThreeImageOne;
    this.ivQuestionThreeImageTwo = ivQuestionThreeImageTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
