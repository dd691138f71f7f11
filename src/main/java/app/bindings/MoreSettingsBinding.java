/*
 * Binds the fragment_more_settings tree. inflate creates it and calls bind, which checks every
 * required view, reads the two optional ones without checking, and only then wraps each row's view
 * in a MenuItemBinding before building the instance. Only the three-argument inflate exists, so
 * callers always choose the parent and whether to attach.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

/**
 * The settings tab: the profile header, the menu rows and the version line. btEditProfile and
 * pbLoading are optional.
 */
public final class MoreSettingsBinding implements FragmentViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each MenuItemBinding field wraps one included row, giving typed access to that row's children.
   */
  @NonNull
  public final MenuItemBinding ambassadorView;

  /**
   * Null when the inflated layout has no view with this ID, so callers must check before use.
   */
  @Nullable
  public final View btEditProfile;

  @NonNull
  public final MenuItemBinding contactUsView;

  @NonNull
  public final MenuItemBinding faqView;

  /**
   * Required, unlike btEditProfile, so a layout without it makes bind throw.
   */
  @NonNull
  public final ImageView ivAvatar;

  @Nullable
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final MenuItemBinding privacyView;

  @NonNull
  public final MenuItemBinding ratUsView;

  @NonNull
  public final MenuItemBinding shareAppView;

  @NonNull
  public final MenuItemBinding signOutView;

  @NonNull
  public final MenuItemBinding termsConditionView;

  @NonNull
  public final MenuItemBinding tutorialView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  public MoreSettingsBinding(@NonNull final ScrollView rootView,
      @NonNull final MenuItemBinding ambassadorView, @Nullable final View btEditProfile,
      @NonNull final MenuItemBinding contactUsView, @NonNull final MenuItemBinding faqView,
      @NonNull final ImageView ivAvatar, @Nullable final ContentLoadingProgressBar pbLoading,
      @NonNull final MenuItemBinding privacyView, @NonNull final MenuItemBinding ratUsView,
      @NonNull final MenuItemBinding shareAppView, @NonNull final MenuItemBinding signOutView,
      @NonNull final MenuItemBinding termsConditionView,
      @NonNull final MenuItemBinding tutorialView, @NonNull final TextView tvAppVersion,
      @NonNull final TextView tvEmail, @NonNull final TextView tvName) {
    this.rootView = rootView;
    this.ambassadorView = ambassadorView;
    this.btEditProfile = btEditProfile;
    this.contactUsView = contactUsView;
    this.faqView = faqView;
    this.ivAvatar = ivAvatar;
    this.pbLoading = pbLoading;
    this.privacyView = privacyView;
    this.ratUsView = ratUsView;
    this.shareAppView = shareAppView;
    this.signOutView = signOutView;
    this.termsConditionView = termsConditionView;
    this.tutorialView = tutorialView;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is attached by addView below rather than by the inflater, so bind gets the
    // ScrollView; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSettingsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.ambassadorView;
      final View ambassadorView = ViewBindings.findChildViewById(rootView, id);
      if (ambassadorView == null) {
        break missingId;
      }

      // Optional lookup: its ID is passed directly instead of through id, so a null result neither
      // breaks out of the block nor changes which ID a later failure reports.
      final View btEditProfile = ViewBindings.findChildViewById(rootView, R.id.btEditProfile);

      id = R.id.contactUsView;
      final View contactUsView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsView == null) {
        break missingId;
      }

      id = R.id.faqView;
      final View faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      final ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Same optional pattern as btEditProfile, so pbLoading may stay null.
      final ContentLoadingProgressBar pbLoading =
          ViewBindings.findChildViewById(rootView, R.id.pbLoading);

      id = R.id.privacyView;
      final View privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.ratUsView;
      final View ratUsView = ViewBindings.findChildViewById(rootView, id);
      if (ratUsView == null) {
        break missingId;
      }

      id = R.id.shareAppView;
      final View shareAppView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppView == null) {
        break missingId;
      }

      id = R.id.signOutView;
      final View signOutView = ViewBindings.findChildViewById(rootView, id);
      if (signOutView == null) {
        break missingId;
      }

      id = R.id.termsConditionView;
      final View termsConditionView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionView == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      final View tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      final TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      final TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // MenuItemBinding.bind runs only after every required outer view is found, and it throws its
      // own message for a missing child inside a row, naming for example tvGeneralLabel rather
      // than signOutView.
      return new MoreSettingsBinding((ScrollView) rootView, MenuItemBinding.bind(ambassadorView),
          btEditProfile, MenuItemBinding.bind(contactUsView), MenuItemBinding.bind(faqView),
          ivAvatar, pbLoading, MenuItemBinding.bind(privacyView), MenuItemBinding.bind(ratUsView),
          MenuItemBinding.bind(shareAppView), MenuItemBinding.bind(signOutView),
          MenuItemBinding.bind(termsConditionView), MenuItemBinding.bind(tutorialView),
          tvAppVersion, tvEmail, tvName);
    }
    // If ambassadorView and tvName are both absent, id still holds ambassadorView's ID, since that
    // one is checked first, and its name is reported.
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
