/*
 * Binds the layout_chat_app_bar tree, a ConstraintLayout root holding a back image and a title
 * text: inflate creates the tree, and bind finds both views and builds the instance.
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

/**
 * getRoot returns the ConstraintLayout root itself, with that narrower type rather than plain
 * View.
 */
public final class LayoutChatAppBarBinding implements FragmentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  private LayoutChatAppBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView back,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAppBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatAppBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself, so bind receives the layout
    // root rather than the parent; a true attachToParent with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.layout_chat_app_bar, parent, false);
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
  public static LayoutChatAppBarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // back is checked before title, so when both are missing the exception names back; the cast
      // requires a ConstraintLayout root.
      return new LayoutChatAppBarBinding((ConstraintLayout) rootView, back, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
