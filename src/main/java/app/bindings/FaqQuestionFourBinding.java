/*
 * Groups the views of one FAQ section under an ExpandableView root: a bottom divider view, two
 * images and a text view. It has no inflate or bind, so whoever constructs it must look the views
 * up and pass them in, and nothing here checks them.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevio.views.ExpandableView;

import core.FragmentViewBinding;

/**
 * One FAQ section: the expandable card, its divider and the views the screen fills.
 */
public final class FaqQuestionFourBinding implements FragmentViewBinding {
  @NonNull
  public final ExpandableView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivQuestionFourImageOne;

  @NonNull
  public final ImageView ivQuestionFourImageTwo;

  @NonNull
  public final TextView tvPartOne;

  public FaqQuestionFourBinding(@NonNull final ExpandableView rootView,
      @NonNull final View bottomView,
      @NonNull final ImageView ivQuestionFourImageOne,
      @NonNull final ImageView ivQuestionFourImageTwo,
      @NonNull final TextView tvPartOne) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivQuestionFourImageOne = ivQuestionFourImageOne;
    this.ivQuestionFourImageTwo = ivQuestionFourImageTwo;
    this.tvPartOne = tvPartOne;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ExpandableView passed to the constructor, typed as View.
    return rootView;
  }
}
