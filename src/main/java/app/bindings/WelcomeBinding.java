/*
 * Gives typed access to the two views of the welcome layout: the question list and the login text.
 * inflate builds the tree and passes its root to bind, which finds both by ID and throws naming
 * the first one absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevio.screens.welcome.CustomRecyclerView;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_welcome.
 */
public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvQuestion;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reached only from bind after both lookups succeeded, so neither field is null.
   */
  private WelcomeBinding(@NonNull LinearLayout rootView, @NonNull CustomRecyclerView rvQuestion, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params. The view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvQuestion;
      CustomRecyclerView rvQuestion = rootView.findViewById(id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new WelcomeBinding((LinearLayout) rootView, rvQuestion, tvLogin);
    }
    // Only reached by a break; id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
