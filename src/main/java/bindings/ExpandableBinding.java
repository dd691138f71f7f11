/*
 * Binds the answer item layout, whose root is a FrameLayout holding a single required text view
 * for the answer.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.welcome_answer_item_layout.
 */
public final class ExpandableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvAnswer;

  private ExpandableBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    // container is the root itself, not a separate child, so both fields refer to one FrameLayout.
    this.container = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned view is the item's own root.
    View root = inflater.inflate(R.layout.welcome_answer_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAnswer;
      // Only tvAnswer is required; if it is absent, the throw below names it.
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The cast requires the item's root to be a FrameLayout, or it throws ClassCastException.
      return new ExpandableBinding((FrameLayout) rootView, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
