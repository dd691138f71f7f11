/*
 * Wraps an already inflated app bar view after checking that its back button, title and end text
 * exist, and exposes them as fields. bind looks up each id in turn with
 * ViewBindings.findChildViewById. It stops at the first id not found and throws a
 * NullPointerException naming it, and it casts the root to ConstraintLayout. The constructor is
 * public, so a caller can also build a binding from views it already holds, without these checks.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

/**
 * The contact form's app bar: back arrow, title and the send action at its end.
 */
public final class ContactAppBarBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvEnd;

  public ContactAppBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivBackButton,
      @NonNull final TextView tvActivityTitle,
      @NonNull final TextView tvEnd) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.tvActivityTitle = tvActivityTitle;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAppBarBinding bind(@NonNull final View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.ivBackButton;
      final ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      final TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      final TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ContactAppBarBinding((ConstraintLayout) rootView, ivBackButton, tvActivityTitle, tvEnd);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
