/*
 * Binds an empty-state panel under a ConstraintLayout root: an edit-group button, an image, and
 * title and description texts. bind checks the four children in order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first child it could not find. A
 * returned instance therefore never holds a null view.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import core.FragmentViewBinding;

public final class EmptyStateBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditGroup;

  @NonNull
  public final ImageView ivNoView;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  public EmptyStateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnEditGroup, @NonNull final ImageView ivNoView,
      @NonNull final MaterialTextView tvDescription, @NonNull final MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnEditGroup = btnEditGroup;
    this.ivNoView = ivNoView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull final View rootView) {
    // The labelled block acts as a single failure exit: any null lookup breaks out with id still
    // set to the missing view.
    int id;
    missingId: {
      id = R.id.btnEditGroup;
      final MaterialButton btnEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGroup == null) {
        break missingId;
      }

      id = R.id.ivNoView;
      final ImageView ivNoView = ViewBindings.findChildViewById(rootView, id);
      if (ivNoView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      final MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is not checked, so binding a view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new EmptyStateBinding((ConstraintLayout) rootView, btnEditGroup, ivNoView,
          tvDescription, tvTitle);
    }
    // Reached only through a break; when all four views are found, the method has already
    // returned.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
