package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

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
}
