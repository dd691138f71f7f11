/*
 * Inflates or binds the dialog_counter layout and exposes its root and three child views as public
 * final fields. inflate always routes through bind, which nests its null checks so that the first
 * missing view is the one reported.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

/**
 * The counter dialog's views: the value between its minus and plus buttons, in a LinearLayout root.
 */
public final class CommentPanel implements FragmentViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageButton btnAdd;

  public CommentPanel(@NonNull final LinearLayout rootView, @NonNull final ImageButton btnRemove,
      @NonNull final TextView tvValue, @NonNull final ImageButton btnAdd) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvValue = tvValue;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPanel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPanel inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs for its LinearLayout cast. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPanel bind(@NonNull View rootView) {
    // Uses View.findViewById, which also tests the root itself, and checks btnRemove, tvValue and
    // btnAdd in that order; id is left at the first one not found.
    int id = R.id.btnRemove;
    ImageButton btnRemove = rootView.findViewById(id);
    if (btnRemove != null) {
      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue != null) {
        id = R.id.btnAdd;
        ImageButton btnAdd = rootView.findViewById(id);
        if (btnAdd != null) {
          return new CommentPanel((LinearLayout) rootView, btnRemove, tvValue, btnAdd);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
