/*
 * Binds the create-new-password screen: inflate builds the view tree, and bind collects the top
 * bar, two password fields, a button and a progress bar from it. bind fails on the first view it
 * cannot find. The private constructor leaves bind as the only way in, and the LinearLayout root
 * is reachable only through getRoot.
 */
package app.bindings;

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
 * Binding of R.layout.activity_create_new_password.
 */
public final class CreateNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarBinding appBar;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  private CreateNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull TopBarBinding appBar, @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etConfirmPassword, @NonNull MaterialButton btnLogin, @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.btnLogin = btnLogin;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the returned view while letting parent supply its layout
    // params. The manual addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups use rootView.findViewById, which matches the root itself as well as its
      // descendants. The order here decides which id is reported when several are missing.
      id = R.id.appBar;
      View appBarView = rootView.findViewById(id);
      if (appBarView == null) {
        break missingId;
      }
      // The top bar is an included layout: TopBarBinding.bind binds its views before the password
      // fields are checked, and anything that call throws ends this method.
      TopBarBinding appBar = TopBarBinding.bind(appBarView);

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

      id = R.id.btnLogin;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      return new CreateNewPasswordBinding((LinearLayout) rootView, appBar, etPassword, etConfirmPassword, btnLogin, pbLoading);
    }
    // Reached only through a break, so id names the view that failed; for example, a missing
    // btnLogin gives a message ending in btnLogin's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
