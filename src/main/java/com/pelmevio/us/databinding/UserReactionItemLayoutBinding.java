/*
 * Binds a single user reaction row: a FrameLayout root holding an EmojiTextView for the emoji.
 * inflate builds the row from its layout and passes it to bind, which requires tvEmoji and throws
 * otherwise.
 */
package com.pelmevio.us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBindings;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

/**
 * Implements the app's FragmentViewBinding rather than ViewBinding directly; getRoot is the member
 * it overrides.
 */
public final class UserReactionItemLayoutBinding implements FragmentViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiTextView tvEmoji;

  private UserReactionItemLayoutBinding(@NonNull final FrameLayout rootView,
      @NonNull final EmojiTextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReactionItemLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReactionItemLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.user_reaction_item_layout, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up among rootView's descendants and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static UserReactionItemLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the block report which view was absent.
      id = R.id.tvEmoji;
      final EmojiTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // Reached only when the lookup succeeds. The root cast assumes a FrameLayout top element.
      return new UserReactionItemLayoutBinding((FrameLayout) rootView, tvEmoji);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
