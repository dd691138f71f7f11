/*
 * Binds the image preview screen under a ConstraintLayout root: a close button, a send floating
 * action button and the preview image. Either inflate overload builds the tree and ends in bind.
 * bind resolves all three views before calling the private constructor, so a binding never exists
 * with only some of its views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

public final class ActivityImagePreviewBinding implements FragmentViewBinding {
  /**
   * Private, so getRoot is the only access to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPreviewClose;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final ImageView ivPreviewImage;

  private ActivityImagePreviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView btnPreviewClose,
      @NonNull final FloatingActionButton fabSend,
      @NonNull final ImageView ivPreviewImage) {
    this.rootView = rootView;
    this.btnPreviewClose = btnPreviewClose;
    this.fabSend = fabSend;
    this.ivPreviewImage = ivPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up among rootView's descendants and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The id is stored before every lookup so the error path can name it. For example, with
      // btnPreviewClose present but fabSend and ivPreviewImage absent, the exception names
      // fabSend.
      id = R.id.btnPreviewClose;
      final ImageView btnPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewClose == null) {
        break missingId;
      }

      id = R.id.fabSend;
      final FloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
      if (fabSend == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      final ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      // Reached only once all three lookups found their view. The root cast needs a
      // ConstraintLayout top element.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, btnPreviewClose, fabSend, ivPreviewImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
