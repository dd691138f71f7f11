/*
 * Wraps the reset-password screen's inflated layout so its views are reached as typed fields
 * instead of repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an existing root to bind. bind resolves each required child by id, and the
 * private constructor only stores what bind found. If any child is missing, bind stops and throws,
 * naming the missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import app.bindings.TopBarBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_reset_password.
 */
public final class ResetPasswordBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; bind casts the given root to LinearLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarBinding appBar;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final MaterialButton btnSendLink;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private ResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TopBarBinding appBar, @NonNull TextInputEditText etEmail, @NonNull MaterialButton btnSendLink, @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etEmail = etEmail;
    this.btnSendLink = btnSendLink;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the one that failed.
    // For example, a missing send button leaves R.id.btnSendLink for the error message.
    missingId: {
      id = R.id.appBar;
      View appBarView = rootView.findViewById(id);
      if (appBarView == null) {
        break missingId;
      }
      // appBar is an included layout, so its own binding resolves the views inside it.
      TopBarBinding appBar = TopBarBinding.bind(appBarView);

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btnSendLink;
      MaterialButton btnSendLink = rootView.findViewById(id);
      if (btnSendLink == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      return new ResetPasswordBinding((LinearLayout) rootView, appBar, etEmail, btnSendLink, pbLoading);
    }
    // Turns the failing id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
