/*
 * Gives typed access to the views of the sign-up layout. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each of the eleven required views by
 * ID and stops at the first one missing with an exception naming it. bind also accepts a tree
 * inflated elsewhere. Callers then reach views through the fields instead of repeated lookups, and
 * getRoot returns the top view for setContentView or a parent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_sign_up.
 */
public final class SignUpBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final MaterialButton btnGoogleSignUp;

  @NonNull
  public final MaterialButton btnFacebookSignUp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Private, so instances come only from bind after every view was found, which is what lets each
   * field be non-null.
   */
  private SignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etConfirmPassword, @NonNull CheckBox termsCheckBox, @NonNull TextView tvTerms, @NonNull MaterialButton btnSignUp, @NonNull MaterialButton btnGoogleSignUp, @NonNull MaterialButton btnFacebookSignUp, @NonNull TextView tvLogin, @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.back = back;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.termsCheckBox = termsCheckBox;
    this.tvTerms = tvTerms;
    this.btnSignUp = btnSignUp;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.btnFacebookSignUp = btnFacebookSignUp;
    this.tvLogin = tvLogin;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view; adding happens once, below, and only on request. With attachToParent true the parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found: if
    // etEmail is absent, the block exits with id equal to R.id.etEmail and the later IDs are never
    // tried.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches the root and all its descendants, so how deeply a view is nested in
      // the layout does not matter.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      MaterialButton btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignUp;
      MaterialButton btnGoogleSignUp = rootView.findViewById(id);
      if (btnGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.btnFacebookSignUp;
      MaterialButton btnFacebookSignUp = rootView.findViewById(id);
      if (btnFacebookSignUp == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      return new SignUpBinding((LinearLayout) rootView, back, etEmail, etPassword, etConfirmPassword, termsCheckBox, tvTerms, btnSignUp, btnGoogleSignUp, btnFacebookSignUp, tvLogin, pbLoading);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
