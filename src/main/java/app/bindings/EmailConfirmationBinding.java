/*
 * Binds the email-confirmation layout: a code entry field, a button, a text view and a progress
 * bar under a LinearLayout root. inflate builds the tree and bind looks up each view. bind creates
 * the binding only when all four exist; otherwise it throws with the name of the first one absent.
 * The constructor is private, so bind is the only route.
 */
package app.bindings;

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
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_email_confirmation.
 */
public final class EmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText codeEntry;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView change;

  @NonNull
  public final ContentLoadingProgressBar loading;

  private EmailConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText codeEntry, @NonNull MaterialButton button, @NonNull TextView change, @NonNull ContentLoadingProgressBar loading) {
    this.rootView = rootView;
    this.codeEntry = codeEntry;
    this.button = button;
    this.change = change;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout's own root is what bind receives and casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the root itself. The checks run codeEntry, button, change,
      // loading, so with button and loading both gone, only button is named.
      id = R.id.codeEntry;
      TextInputEditText codeEntry = rootView.findViewById(id);
      if (codeEntry == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException rather than
      // the missing-view exception.
      return new EmailConfirmationBinding((LinearLayout) rootView, codeEntry, button, change, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
