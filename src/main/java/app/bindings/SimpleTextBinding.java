/*
 * Pairs a ConstraintLayout root with a single text view supplied by the caller; getRoot returns
 * the root so the caller can attach it.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.FragmentViewBinding;

public final class SimpleTextBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  public SimpleTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
