/*
 * Groups a ConstraintLayout root with three text inputs, a loading progress bar and a nested
 * toolbar binding. There is no bind or inflate here: the caller finds the views and passes them to
 * the constructor. getRoot returns the outer root, not the toolbar's root.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import core.FragmentViewBinding;

public final class EditFormBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final EditGroupToolbarBinding toolbarBinding;

  /**
   * The argument order differs from the field order: the toolbar binding comes second, and name
   * comes before email. Callers must follow this signature.
   */
  public EditFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EditGroupToolbarBinding toolbarBinding,
      @NonNull final TextInputEditText nameInput,
      @NonNull final TextInputEditText emailInput, @NonNull final TextInputEditText phoneInput,
      @NonNull final ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
