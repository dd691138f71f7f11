/*
 * Maps the group-details layout R.layout.activity_group_details to typed fields. inflate builds
 * the tree, optionally adds it to a parent and calls bind, which looks up the twenty-three child
 * views one by one and only then casts the root to FrameLayout and calls the constructor. A
 * missing view ends the lookups at once and becomes a NullPointerException naming that view's id.
 * The constructor only stores the references, and getRoot returns the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

/**
 * Binding for activity_group_details: the group's header, its actions, the signed-in member's
 * progress and the leaderboard with its steps date header.
 */
public final class GroupDetailsBinding implements FragmentViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvChallengeStatus;

  @NonNull
  public final TextView tvGroupInfo;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final MaterialButton btnStartChallenge;

  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final LinearLayout llMyProgress;

  @NonNull
  public final TextView tvMyProgress;

  @NonNull
  public final MaterialButton btnRecordWeight;

  /**
   * Both tab labels are plain TextViews; nothing in this binding marks one as selected, so any
   * selected look is applied by the code that uses them.
   */
  @NonNull
  public final TextView tvWeightTab;

  @NonNull
  public final TextView tvStepsTab;

  @NonNull
  public final LinearLayout llStepsHeader;

  @NonNull
  public final ImageView ivPreviousDate;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final TextView viewModeLabel;

  /**
   * A RecyclerView lays out and draws no rows until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvEmptyMembers;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Stores every view as passed, with no check. Many neighbouring parameters share the TextView or
   * ImageView type, so swapping two still compiles and binds the wrong view; the order must match
   * the call in bind.
   */
  public GroupDetailsBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView
      ivBack, @NonNull final TextView tvTitle, @NonNull final ImageView ivEdit, @NonNull final
      ImageView ivShare, @NonNull final SwipeRefreshLayout swipeRefresh, @NonNull final TextView
      tvChallengeStatus, @NonNull final TextView tvGroupInfo, @NonNull final TextView tvPrize,
      @NonNull final MaterialButton btnStartChallenge, @NonNull final MaterialButton btnInvite,
      @NonNull final LinearLayout llMyProgress, @NonNull final TextView tvMyProgress, @NonNull final
      MaterialButton btnRecordWeight, @NonNull final TextView tvWeightTab, @NonNull final TextView
      tvStepsTab, @NonNull final LinearLayout llStepsHeader, @NonNull final ImageView
      ivPreviousDate, @NonNull final TextView dateLabel, @NonNull final ImageView ivNextDate,
      @NonNull final TextView viewModeLabel, @NonNull final RecyclerView rvMembers, @NonNull final
      TextView tvEmptyMembers, @NonNull final ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.swipeRefresh = swipeRefresh;
    this.tvChallengeStatus = tvChallengeStatus;
    this.tvGroupInfo = tvGroupInfo;
    this.tvPrize = tvPrize;
    this.btnStartChallenge = btnStartChallenge;
    this.btnInvite = btnInvite;
    this.llMyProgress = llMyProgress;
    this.tvMyProgress = tvMyProgress;
    this.btnRecordWeight = btnRecordWeight;
    this.tvWeightTab = tvWeightTab;
    this.tvStepsTab = tvStepsTab;
    this.llStepsHeader = llStepsHeader;
    this.ivPreviousDate = ivPreviousDate;
    this.dateLabel = dateLabel;
    this.ivNextDate = ivNextDate;
    this.viewModeLabel = viewModeLabel;
    this.rvMembers = rvMembers;
    this.tvEmptyMembers = tvEmptyMembers;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root's layout_ attributes from the XML are ignored until the view is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The attach flag is forced to false so the inflater returns the layout's own top view;
    // parent, if given, only supplies matching layout params.
    final View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The view is added before bind, so a
      // bind failure still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in layout order and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static GroupDetailsBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it still names the
    // view that was missing.
    int id;
    // Labeled block used as a jump target: break missingId skips the constructor call and falls
    // through to the throw below, so the return inside is the only normal exit.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which makes this first lookup fail.
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      final ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivShare;
      final ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvChallengeStatus;
      final TextView tvChallengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStatus == null) {
        break missingId;
      }

      id = R.id.tvGroupInfo;
      final TextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      final TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.btnStartChallenge;
      final MaterialButton btnStartChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChallenge == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      final MaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.llMyProgress;
      final LinearLayout llMyProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMyProgress == null) {
        break missingId;
      }

      id = R.id.tvMyProgress;
      final TextView tvMyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProgress == null) {
        break missingId;
      }

      id = R.id.btnRecordWeight;
      final MaterialButton btnRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightTab;
      final TextView tvWeightTab = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTab == null) {
        break missingId;
      }

      id = R.id.tvStepsTab;
      final TextView tvStepsTab = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTab == null) {
        break missingId;
      }

      id = R.id.llStepsHeader;
      final LinearLayout llStepsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llStepsHeader == null) {
        break missingId;
      }

      id = R.id.ivPreviousDate;
      final ImageView ivPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousDate == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      final TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.ivNextDate;
      final ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.viewModeLabel;
      final TextView viewModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLabel == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      final RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvEmptyMembers;
      final TextView tvEmptyMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMembers == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all twenty-three views were found.
      id = R.id.pbLoading;
      final ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a root of another class fails with
      // ClassCastException only once all ids are present.
      return new GroupDetailsBinding((FrameLayout) rootView, ivBack, tvTitle, ivEdit, ivShare,
          swipeRefresh, tvChallengeStatus, tvGroupInfo, tvPrize, btnStartChallenge, btnInvite,
          llMyProgress, tvMyProgress, btnRecordWeight, tvWeightTab, tvStepsTab, llStepsHeader,
          ivPreviousDate, dateLabel, ivNextDate, viewModeLabel, rvMembers, tvEmptyMembers,
          pbLoading);
    }
    // id is the one whose lookup returned null; for example, if the seven lookups before tvPrize
    // succeed and it fails, id is R.id.tvPrize.
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
