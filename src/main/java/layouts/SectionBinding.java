package layouts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import core.FragmentViewBinding;

/**
 * A FAQ section with one picture and one text part; variant records which layout it came from.
 */
public final class SectionBinding implements FragmentViewBinding {
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public SectionBinding(@NonNull final ViewGroup rootView, @NonNull final ImageView icon,
      @NonNull final TextView label, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
