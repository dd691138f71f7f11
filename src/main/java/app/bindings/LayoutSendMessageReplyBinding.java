/*
 * Binds the layout_send_message_reply tree, a ConstraintLayout holding two texts (divider and
 * footer) and two images (ivReplied and ivReplyClose). inflate creates the tree and passes it to
 * bind, which fetches the four views in field order and hands them to the private constructor.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

public final class LayoutSendMessageReplyBinding implements FragmentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider is typed as a TextView, so bind needs the view under that ID to be a TextView; a view
   * of another type fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView ivReplied;

  @NonNull
  public final ImageView ivReplyClose;

  private LayoutSendMessageReplyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView divider,
      @NonNull final TextView footer,
      @NonNull final ImageView ivReplied,
      @NonNull final ImageView ivReplyClose) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.ivReplied = ivReplied;
    this.ivReplyClose = ivReplyClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessageReplyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessageReplyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens in addView below so
    // bind still gets this layout's root, and a null parent with attachToParent true throws there.
    final View root = inflater.inflate(R.layout.layout_send_message_reply, parent, false);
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
  public static LayoutSendMessageReplyBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      final TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      final TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ivReplied;
      final ImageView ivReplied = ViewBindings.findChildViewById(rootView, id);
      if (ivReplied == null) {
        break missingId;
      }

      id = R.id.ivReplyClose;
      final ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      // Reached only when divider, footer, ivReplied and ivReplyClose were all found; the root
      // must be a ConstraintLayout for the cast.
      return new LayoutSendMessageReplyBinding((ConstraintLayout) rootView, divider, footer, ivReplied, ivReplyClose);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
