/*
 * Checks that a header layout holds its create-group image, heading toolbar and title, then keeps
 * only the ConstraintLayout root and the title. bind walks the IDs in a fixed order. On the first
 * missing one it throws a NullPointerException with that view's resource name.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import core.FragmentViewBinding;

public final class CreateGroupHeaderBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  public CreateGroupHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupHeaderBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // ivCreateGroup and tbHeading must be present for binding to succeed, although neither is
      // stored in the result.
      id = R.id.ivCreateGroup;
      final ImageView ivCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      // The root is cast before the toolbar and title checks, so a root of the wrong type fails
      // with ClassCastException ahead of any missing-view error for those two.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tbHeading;
      final MaterialToolbar tbHeading = ViewBindings.findChildViewById(rootView, id);
      if (tbHeading == null) {
        break missingId;
      }

      // The title ID comes from the Selnodex library's resources.
      id = com.selnodex.R.id.title;
      final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreateGroupHeaderBinding(root, title);
    }
    // id still holds whichever ID failed, so getResourceName names that view in the message.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
