/*
 * Binds the contact form screen under a ConstraintLayout root: an included app bar, the email,
 * message and name input fields, and a loading progress bar. inflate creates the tree without a
 * parent and calls bind. bind resolves every view among the root's descendants, wraps the included
 * app bar in its own binding, and throws a NullPointerException naming the first view it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

/**
 * The contact form: name, email and message fields under the app bar, with a progress bar.
 */
public final class ActivityContactUsBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContactAppBarBinding appBarInc;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Public, so an instance can also be built from views the caller already holds.
   */
  public ActivityContactUsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ContactAppBarBinding appBarInc,
      @NonNull final TextInputEditText etEmail,
      @NonNull final TextInputEditText etMessage,
      @NonNull final TextInputEditText etName,
      @NonNull final ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.appBarInc = appBarInc;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attach option, so the root keeps no parent layout params.
    return bind(inflater.inflate(R.layout.activity_contact_us, null, false));
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the first one here is named.
      // For example, with etMessage and progress both absent, the message names etMessage.
      id = R.id.appBarInc;
      final View appBarIncView = ViewBindings.findChildViewById(rootView, id);
      if (appBarIncView == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and handed to
      // ContactAppBarBinding.bind, whose result becomes appBarInc.
      final ContactAppBarBinding appBarInc = ContactAppBarBinding.bind(appBarIncView);

      id = R.id.etEmail;
      final TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      final TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      final TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.progress;
      final ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((ConstraintLayout) rootView, appBarInc, etEmail, etMessage, etName, progress);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
