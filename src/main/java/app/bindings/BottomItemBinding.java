/*
 * Wraps a row rooted in a RelativeLayout in one of two shapes, chosen by the constructor. The
 * bottom-item shape is built by bind after it checks each child ID. The number-picker shape is
 * built directly by its caller. Both constructors fill the same fields and copy them into the
 * layout, next, container and title aliases, so code written against either set of names reads the
 * same views. getRoot and getRootLayout both return the root for every variant.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;
import com.google.android.material.textview.MaterialTextView;

import core.FragmentViewBinding;

public final class BottomItemBinding implements FragmentViewBinding {
  // 1 for the bottom item layout, 0 for the number picker layout.
  public final int variant;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View ivIcon;

  @NonNull
  public final View ivNext;

  @NonNull
  public final ViewGroup rlView;

  @NonNull
  public final TextView tvTitle;

  // The same views under the names the number-picker variant's callers use.
  public final View layout;

  public final View next;

  public final View container;

  public final TextView title;

  public BottomItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View bottomView, @NonNull final ImageView ivIcon,
      @NonNull final AppCompatImageView ivNext, @NonNull final RelativeLayout rlView,
      @NonNull final MaterialTextView tvTitle) {
    this.variant = 1;
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.rlView = rlView;
    this.tvTitle = tvTitle;
    this.layout = ivIcon;
    this.next = ivNext;
    this.container = rlView;
    this.title = tvTitle;
  }

  @NonNull
  public static BottomItemBinding bind(@NonNull final View rootView) {
    // id holds the ID being looked up, so after a break out of the labelled block the error names
    // the first missing view.
    int id;
    missingId: {
      id = R.id.bottomView;
      final View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      final AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The root itself serves as rlView, so rootView and rlView are the same object in this
      // variant.
      final RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      final MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomItemBinding(rlView, bottomView, ivIcon, ivNext, rlView,
          tvTitle);
    }
    // Reached only through a break, and resolves the failing ID to its resource name. Example: a
    // layout that has bottomView and ivIcon but no ivNext fails on the third lookup, and the
    // message names ivNext.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every variant falls to the default branch, so the result never depends on variant.
    int variant = this.variant;
    RelativeLayout rootView = this.rootView;
    switch (variant) {
      default:
        return rootView;
    }
  }

  /**
   * In the number-picker shape, the LinearLayout and the two NumberPickers go into the ivIcon,
   * ivNext and rlView fields. Callers reading those fields must cast them back to the picker
   * types.
   */
  public BottomItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout ivIcon, @NonNull final NumberPicker ivNext,
      @NonNull final NumberPicker rlView, @NonNull final TextView tvTitle,
      @NonNull final View bottomView) {
    this.variant = 0;
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.rlView = rlView;
    this.tvTitle = tvTitle;
    this.bottomView = bottomView;
    this.layout = ivIcon;
    this.next = ivNext;
    this.container = rlView;
    this.title = tvTitle;
  }
}
