/*
 * Groups the member profile screen's views under one FragmentViewBinding. It does no inflating or
 * lookup of its own: the screen finds each view and passes it to the public constructor. The
 * fields are public and final, so callers read the views directly. getRoot exposes the
 * RelativeLayout as a plain View.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import app.bindings.EditGroupToolbarBinding;
import core.FragmentViewBinding;

/**
 * The member profile screen: avatar, follower and following counts, the follow button and the
 * toolbar. The screen looks the views up itself and hands them in.
 */
public final class SyncTarget implements FragmentViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final EditGroupToolbarBinding toolbar;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowingCount;

  public SyncTarget(@NonNull final RelativeLayout rootView, @NonNull final Button btnFollow,
      @NonNull final ImageView ivProfile, @NonNull final ContentLoadingProgressBar pbLoading,
      @NonNull final EditGroupToolbarBinding toolbar, @NonNull final TextView tvFollowerCount,
      @NonNull final TextView tvFollowingCount) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivProfile = ivProfile;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
  }

  /**
   * Returns the same RelativeLayout held in rootView, widened to View for the FragmentViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
