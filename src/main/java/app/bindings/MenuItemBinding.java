/*
 * Wraps an existing row view: bind finds four required children in the order bottomView, ivIcon,
 * next, tvGeneralLabel and passes them to the constructor, and getRoot returns the row. There is
 * no inflate method, so the row comes from a tree inflated elsewhere; MoreSettingsBinding binds
 * each of its rows this way.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

/**
 * One row of the settings menu: icon, label, chevron and the divider under it.
 */
public final class MenuItemBinding implements FragmentViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView tvGeneralLabel;

  /**
   * Public, unlike the constructors of the other bindings here, so callers can build an instance
   * without bind and its null checks.
   */
  public MenuItemBinding(@NonNull final RelativeLayout rootView, @NonNull final View bottomView,
      @NonNull final ImageView ivIcon, @NonNull final ImageView next,
      @NonNull final TextView tvGeneralLabel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivIcon = ivIcon;
    this.next = next;
    this.tvGeneralLabel = tvGeneralLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      final View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.next;
      final ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tvGeneralLabel;
      final TextView tvGeneralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralLabel == null) {
        break missingId;
      }

      // The view passed to bind must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new MenuItemBinding((RelativeLayout) rootView, bottomView, ivIcon, next,
          tvGeneralLabel);
    }
    // id still holds the first lookup that returned null, and its resource name goes into the
    // message.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
