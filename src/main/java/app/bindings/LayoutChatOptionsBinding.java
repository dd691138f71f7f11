/*
 * Binds the layout_chat_options tree, a ConstraintLayout holding four images. inflate creates the
 * tree, and bind looks the images up in the order close, copy, delete, reply and passes them to
 * the private constructor. getRoot then hands back the same ConstraintLayout for the caller to
 * show or attach.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

public final class LayoutChatOptionsBinding implements FragmentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReply;

  /**
   * Reachable only from bind, after all four lookups have returned non-null.
   */
  private LayoutChatOptionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivClose,
      @NonNull final ImageView ivCopy,
      @NonNull final ImageView ivDelete,
      @NonNull final ImageView ivReply) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivReply = ivReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatOptionsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatOptionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned root
    // is always this layout's own ConstraintLayout; parent must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.layout_chat_options, parent, false);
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
  public static LayoutChatOptionsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      final ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      final ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivReply;
      final ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      // The lookups run close, copy, delete, reply, so the first of these that is absent is the
      // one named; a root that is not a ConstraintLayout fails this cast.
      return new LayoutChatOptionsBinding((ConstraintLayout) rootView, ivClose, ivCopy, ivDelete, ivReply);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
