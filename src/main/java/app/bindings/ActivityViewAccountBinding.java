/*
 * Holds typed references to the profile layout's views and builds them from an inflated layout.
 * inflate inflates the layout with no parent and hands the root to bind. bind looks up each
 * required child by id in a fixed order, binds the included toolbar through its own binding and
 * then builds the holder. The first id it fails to find ends the lookup and is reported by
 * resource name in a NullPointerException, so a layout that lacks any of these views fails when it
 * is bound rather than later.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

/**
 * The profile screen: avatar, name, email, gender, birth date, height and the connected sources.
 */
public final class ActivityViewAccountBinding implements FragmentViewBinding {
  /**
   * The layout's root, which getRoot returns and which bind casts to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The included toolbar, held through its own binding class rather than as a bare view.
   */
  @NonNull
  public final EditGroupToolbarBinding appBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSync;

  /**
   * A ContentLoadingProgressBar delays its show and keeps itself up for a minimum time, so quick
   * loads don't make it flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlDailyTips;

  @NonNull
  public final RelativeLayout rlSyncFitbit;

  @NonNull
  public final RelativeLayout rlSyncGoogleFit;

  @NonNull
  public final RelativeLayout rlWaterReminder;

  @NonNull
  public final TextView tvDailyTipsTitle;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFitbitData;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoogleFitData;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSync;

  /**
   * Stores the views as given and checks nothing; bind passes them in only after it has found each
   * one.
   */
  public ActivityViewAccountBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EditGroupToolbarBinding appBar,
      @NonNull final ImageView ivAvatar,
      @NonNull final ImageView ivSync,
      @NonNull final ContentLoadingProgressBar pbLoading,
      @NonNull final RelativeLayout rlDailyTips,
      @NonNull final RelativeLayout rlSyncFitbit,
      @NonNull final RelativeLayout rlSyncGoogleFit,
      @NonNull final RelativeLayout rlWaterReminder,
      @NonNull final TextView tvDailyTipsTitle,
      @NonNull final TextView tvDob,
      @NonNull final TextView tvEmail,
      @NonNull final TextView tvFitbitData,
      @NonNull final TextView tvGender,
      @NonNull final TextView tvGoogleFitData,
      @NonNull final TextView tvHeight,
      @NonNull final TextView tvName,
      @NonNull final TextView tvSync) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAvatar = ivAvatar;
    this.ivSync = ivSync;
    this.pbLoading = pbLoading;
    this.rlDailyTips = rlDailyTips;
    this.rlSyncFitbit = rlSyncFitbit;
    this.rlSyncGoogleFit = rlSyncGoogleFit;
    this.rlWaterReminder = rlWaterReminder;
    this.tvDailyTipsTitle = tvDailyTipsTitle;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvFitbitData = tvFitbitData;
    this.tvGender = tvGender;
    this.tvGoogleFitData = tvGoogleFitData;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAccountBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and attach false, the caller gets back the layout's own root and must add
    // it to the hierarchy itself.
    return bind(inflater.inflate(R.layout.activity_view_account, null, false));
  }

  @NonNull
  public static ActivityViewAccountBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // A labelled block: any break skips the return at its end and falls through to the throw
    // below.
    missingId: {
      id = R.id.appBarInc;
      // Searches the root's subtree for the view of the include tag.
      final View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The include's root is handed to the toolbar's binding, which resolves that layout's own
      // children.
      final EditGroupToolbarBinding appBar = EditGroupToolbarBinding.bind(appBarView);

      // The lookups run one by one in this order, so when several views are missing only the first
      // is reported.
      id = R.id.ivAvatar;
      final ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSync;
      final ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // The generic lookup takes its type from the variable, so a view of another type fails at
      // this assignment with ClassCastException.
      final ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlDailyTips;
      final RelativeLayout rlDailyTips = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyTips == null) {
        break missingId;
      }

      id = R.id.rlSyncFitbit;
      final RelativeLayout rlSyncFitbit = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncFitbit == null) {
        break missingId;
      }

      id = R.id.rlSyncGoogleFit;
      final RelativeLayout rlSyncGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncGoogleFit == null) {
        break missingId;
      }

      id = R.id.rlWaterReminder;
      final RelativeLayout rlWaterReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterReminder == null) {
        break missingId;
      }

      id = R.id.tvDailyTipsTitle;
      final TextView tvDailyTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvDob;
      final TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      final TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFitbitData;
      final TextView tvFitbitData = ViewBindings.findChildViewById(rootView, id);
      if (tvFitbitData == null) {
        break missingId;
      }

      id = R.id.tvGender;
      final TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGoogleFitData;
      final TextView tvGoogleFitData = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleFitData == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      final TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSync;
      final TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityViewAccountBinding((ConstraintLayout) rootView, appBar, ivAvatar, ivSync, pbLoading, rlDailyTips, rlSyncFitbit, rlSyncGoogleFit, rlWaterReminder, tvDailyTipsTitle, tvDob, tvEmail, tvFitbitData, tvGender, tvGoogleFitData, tvHeight, tvName, tvSync);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message names
    // the view that was missing.
    final String missingId =
        rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and binding fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
