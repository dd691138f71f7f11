/*
 * Connects the login layout's views to typed fields. inflate builds the layout and hands its root
 * to bind, which looks up each required view by id and either returns a binding holding all of
 * them or throws, naming the first one it could not find. The instance keeps no other state, and
 * every field is set once in the private constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's root, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnGoogleSignUp;

  @NonNull
  public final MaterialButton btnFacebookSignUp;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvTitle, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword, @NonNull TextView tvForgotPassword, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnGoogleSignUp, @NonNull MaterialButton btnFacebookSignUp, @NonNull TextView tvSignUp, @NonNull ContentLoadingProgressBar pbLoading, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.btnLogin = btnLogin;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.btnFacebookSignUp = btnFacebookSignUp;
    this.tvSignUp = tvSignUp;
    this.pbLoading = pbLoading;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind receives the LinearLayout; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and control leaves the
    // labelled block, it names the missing view.
    int id;
    // Each break skips the constructor call and lands on the throw below; the views are checked in
    // the order listed, so only the first missing one is reported.
    missingId: {
      id = R.id.tvTitle;
      MaterialTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, tvTitle, etEmail, etPassword, tvForgotPassword, btnLogin, btnGoogleSignUp, btnFacebookSignUp, tvSignUp, pbLoading, tvAppVersion);
    }
    // getResourceName gives the id's full resource name, for example one ending in id/etPassword
    // when the password field is missing, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
