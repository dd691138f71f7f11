/*
 * Holds typed references to the button, image and two text views of the action_card layout, so
 * callers look each one up only once. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent when asked, and then pass the root to bind. bind fetches each child by
 * ID and wraps them, with the root cast to ConstraintLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

public final class ActionCardBinding implements FragmentViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bt;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  public ActionCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton bt, @NonNull final ShapeableImageView iv,
      @NonNull final MaterialTextView tvDesc, @NonNull final MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.bt = bt;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind gets the
    // layout's own root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // The findViewById results are passed on without a null check, so a missing ID leaves that
    // field null instead of failing here.
    return new ActionCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.bt),
        rootView.findViewById(R.id.iv),
        rootView.findViewById(R.id.tvDesc),
        rootView.findViewById(R.id.tvTitle));
  }
}
