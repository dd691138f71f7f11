/*
 * Maps the invite layout R.layout.layout_invite_group to typed fields. inflate builds the view
 * tree, optionally adds it to a parent and calls bind. bind finds the thirteen child views in a
 * fixed order, casts the root to FrameLayout and stores them all through the constructor. The
 * first view that cannot be found stops bind with a NullPointerException carrying its id name, so
 * bind never returns a binding with a null field.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

/**
 * Binding for layout_invite_group: an invitation to a group with its challenge, shown by the
 * invite screen and the invite dialog.
 */
public final class InviteGroupBinding implements FragmentViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDescription;

  /**
   * Typed LinearLayout, so only LinearLayout methods apply without a cast.
   */
  @NonNull
  public final LinearLayout cvChallengeDetails;

  @NonNull
  public final TextView tvChallengeDuration;

  @NonNull
  public final TextView tvWeightGoal;

  @NonNull
  public final TextView tvStepsGoal;

  @NonNull
  public final TextView tvFloorsGoal;

  @NonNull
  public final TextView tvWaterGoal;

  @NonNull
  public final TextView tvPrize;

  /**
   * A TextView, not a button; it reacts to taps only through a click listener set on it.
   */
  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Nine of the thirteen view parameters are TextViews, several of them next to each other, so
   * swapping two compiles and binds the wrong view; the order must match the call in bind.
   */
  public InviteGroupBinding(@NonNull final FrameLayout rootView, @NonNull final SwipeRefreshLayout
      swipeRefresh, @NonNull final ImageView ivClose, @NonNull final TextView tvTitle, @NonNull
      final TextView tvTitleDescription, @NonNull final LinearLayout cvChallengeDetails, @NonNull
      final TextView tvChallengeDuration, @NonNull final TextView tvWeightGoal, @NonNull final
      TextView tvStepsGoal, @NonNull final TextView tvFloorsGoal, @NonNull final TextView
      tvWaterGoal, @NonNull final TextView tvPrize, @NonNull final TextView tvJoin, @NonNull final
      ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvTitleDescription = tvTitleDescription;
    this.cvChallengeDetails = cvChallengeDetails;
    this.tvChallengeDuration = tvChallengeDuration;
    this.tvWeightGoal = tvWeightGoal;
    this.tvStepsGoal = tvStepsGoal;
    this.tvFloorsGoal = tvFloorsGoal;
    this.tvWaterGoal = tvWaterGoal;
    this.tvPrize = tvPrize;
    this.tvJoin = tvJoin;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes from the XML are ignored until the
    // view joins a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The attach flag is forced to false so the inflater returns the layout's own root; parent
    // only supplies layout params.
    final View root = inflater.inflate(R.layout.layout_invite_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind
      // runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in layout order and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static InviteGroupBinding bind(@NonNull final View rootView) {
    // The id being looked up; it survives the break so the throw below can name it.
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      // findChildViewById searches below rootView only, never rootView itself.
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ivClose;
      final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      final TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.cvChallengeDetails;
      final LinearLayout cvChallengeDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvChallengeDetails == null) {
        break missingId;
      }

      id = R.id.tvChallengeDuration;
      final TextView tvChallengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeDuration == null) {
        break missingId;
      }

      id = R.id.tvWeightGoal;
      final TextView tvWeightGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightGoal == null) {
        break missingId;
      }

      id = R.id.tvStepsGoal;
      final TextView tvStepsGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsGoal == null) {
        break missingId;
      }

      id = R.id.tvFloorsGoal;
      final TextView tvFloorsGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorsGoal == null) {
        break missingId;
      }

      id = R.id.tvWaterGoal;
      final TextView tvWaterGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterGoal == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      final TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      final TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      final ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; past it, all thirteen views exist.
      if (pbLoading == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups, so a root of another class fails here
      // with ClassCastException.
      return new InviteGroupBinding((FrameLayout) rootView, swipeRefresh, ivClose, tvTitle,
          tvTitleDescription, cvChallengeDetails, tvChallengeDuration, tvWeightGoal, tvStepsGoal,
          tvFloorsGoal, tvWaterGoal, tvPrize, tvJoin, pbLoading);
    }
    // If swipeRefresh, ivClose and tvTitle are found but tvTitleDescription is not, id is
    // R.id.tvTitleDescription and its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
