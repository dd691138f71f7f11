/*
 * Binds the edit-group toolbar layout: back, chat and edit icons, the toolbar itself and two text
 * views, all under a ConstraintLayout root. bind looks up each child in a fixed order, stops at
 * the first one that is missing and throws with that view's resource name. It builds the binding
 * only when all six are found. EditFormBinding holds an instance of this class as its toolbar.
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

public final class EditGroupToolbarBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final MaterialToolbar tbEditGroup;

  @NonNull
  public final MaterialTextView tvEnd;

  @NonNull
  public final MaterialTextView tvTitle;

  public EditGroupToolbarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivBack, @NonNull final ImageView ivChat,
      @NonNull final ImageView ivEdit, @NonNull final MaterialToolbar tbEditGroup,
      @NonNull final MaterialTextView tvEnd, @NonNull final MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivEdit = ivEdit;
    this.tbEditGroup = tbEditGroup;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGroupToolbarBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so the shared error path after the labelled block
    // always knows which view failed.
    int id;
    missingId: {
      id = R.id.ivBack;
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChat;
      final ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      final ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tbEditGroup;
      final MaterialToolbar tbEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (tbEditGroup == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      final MaterialTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type shows up
      // as a ClassCastException rather than a missing-view error.
      return new EditGroupToolbarBinding((ConstraintLayout) rootView, ivBack, ivChat, ivEdit,
          tbEditGroup, tvEnd, tvTitle);
    }
    // Example: if the layout has ivBack and ivChat but no ivEdit, the third check breaks out and
    // the message ends with the resource name for ivEdit.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
