/*
 * Holds the views of the social sign-up screen: three sign-in buttons, the terms and login texts,
 * and a loading indicator. The two inflate methods create the layout and pass its root to bind.
 * bind looks up the six required views in a fixed order. If all are found, bind builds the binding
 * through the private constructor. If one is missing, it stops at that view and throws a
 * NullPointerException naming its id, and the views after it are not looked up.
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
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_social_sign_up.
 */
public final class SocialSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a root of another type
   * throws ClassCastException even when every child is present.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton googleSignIn;

  @NonNull
  public final MaterialButton facebookSignIn;

  @NonNull
  public final MaterialButton emailSignUp;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView login;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Only bind calls this, after checking every view, so the fields can be trusted as non-null.
   */
  private SocialSignUpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton googleSignIn, @NonNull MaterialButton facebookSignIn, @NonNull MaterialButton emailSignUp, @NonNull TextView terms, @NonNull TextView login, @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.googleSignIn = googleSignIn;
    this.facebookSignIn = facebookSignIn;
    this.emailSignUp = emailSignUp;
    this.terms = terms;
    this.login = login;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result without a parent; the caller attaches it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached on purpose, so the parent only shapes the layout params. The attach step
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_social_sign_up, parent, false);
    // Adding the root explicitly after inflating keeps bind working on the layout's own root
    // rather than on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSignUpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early keeps the id that was not found.
    // For example, if terms is absent, id stays R.id.terms and the search stops before login and
    // pbLoading.
    missingId: {
      id = R.id.googleSignIn;
      MaterialButton googleSignIn = rootView.findViewById(id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.facebookSignIn;
      MaterialButton facebookSignIn = rootView.findViewById(id);
      if (facebookSignIn == null) {
        break missingId;
      }

      id = R.id.emailSignUp;
      MaterialButton emailSignUp = rootView.findViewById(id);
      if (emailSignUp == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new SocialSignUpBinding((LinearLayout) rootView, googleSignIn, facebookSignIn, emailSignUp, terms, login, pbLoading);
    }
    // Resolves the numeric id to its resource entry name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
