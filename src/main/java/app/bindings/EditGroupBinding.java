/*
 * Holds the views of the activity_edit_group layout. inflate creates the tree with a FrameLayout
 * root and passes it to bind. bind resolves one included toolbar layout into its own binding and
 * finds fourteen further child views by id, in a fixed order, before constructing the object.
 * Every field is public and final, so the view references are fixed for the life of the binding,
 * and getRoot hands back the same FrameLayout typed as a plain View.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

/**
 * Binding for activity_edit_group: the group's cover, name, targets, duration and prize, its
 * members and the row that closes the group.
 */
public final class EditGroupBinding implements FragmentViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GroupToolbarBinding toolbar;

  @NonNull
  public final ImageView ivSmallGroupCover;

  @NonNull
  public final ImageView btnAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvStepsTarget;

  @NonNull
  public final TextView tvFloorsTarget;

  @NonNull
  public final TextView tvWaterTarget;

  @NonNull
  public final TextView tvChallengeDuration;

  @NonNull
  public final EditText etChallengePrize;

  @NonNull
  public final MaterialButton btnEditGroup;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RelativeLayout rlCloseGroup;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Public, so a caller can build one from arbitrary views, and then nothing checks them against
   * the layout.
   */
  public EditGroupBinding(@NonNull final FrameLayout rootView, @NonNull final GroupToolbarBinding
      toolbar, @NonNull final ImageView ivSmallGroupCover, @NonNull final ImageView btnAvatar,
      @NonNull final ImageView ivCamera, @NonNull final EditText etGroupName, @NonNull final
      TextView tvWeight, @NonNull final TextView tvStepsTarget, @NonNull final TextView
      tvFloorsTarget, @NonNull final TextView tvWaterTarget, @NonNull final TextView
      tvChallengeDuration, @NonNull final EditText etChallengePrize, @NonNull final MaterialButton
      btnEditGroup, @NonNull final RecyclerView rvMembers, @NonNull final RelativeLayout
      rlCloseGroup, @NonNull final ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivSmallGroupCover = ivSmallGroupCover;
    this.btnAvatar = btnAvatar;
    this.ivCamera = ivCamera;
    this.etGroupName = etGroupName;
    this.tvWeight = tvWeight;
    this.tvStepsTarget = tvStepsTarget;
    this.tvFloorsTarget = tvFloorsTarget;
    this.tvWaterTarget = tvWaterTarget;
    this.tvChallengeDuration = tvChallengeDuration;
    this.etChallengePrize = etChallengePrize;
    this.btnEditGroup = btnEditGroup;
    this.rvMembers = rvMembers;
    this.rlCloseGroup = rlCloseGroup;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Declared as View although the field is a FrameLayout; callers that need FrameLayout methods
    // read rootView directly.
    return rootView;
  }

  @NonNull
  public static EditGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes inflate return the FrameLayout root itself, which bind's cast depends on.
    // parent, if any, only supplies layout params here, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.activity_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in layout order and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static EditGroupBinding bind(@NonNull final View rootView) {
    // id lives outside the labeled block so that the statements after it, reached only by break,
    // can still read which lookup failed.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches only below the root: it returns null when rootView is not a
      // ViewGroup and never matches the root's own id.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's own views are resolved before any other field here, so a fault inside the
      // included toolbar layout surfaces from GroupToolbarBinding.bind ahead of any missing view
      // in the rest of the screen.
      final GroupToolbarBinding toolbar = GroupToolbarBinding.bind(toolbarView);

      id = R.id.ivSmallGroupCover;
      // Each lookup assigns to a typed local, so a view found with the right id but a different
      // class fails with ClassCastException here instead of producing the missing-view message.
      final ImageView ivSmallGroupCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallGroupCover == null) {
        break missingId;
      }

      id = R.id.btnAvatar;
      final ImageView btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      final ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      final EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      final TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvStepsTarget;
      final TextView tvStepsTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTarget == null) {
        break missingId;
      }

      id = R.id.tvFloorsTarget;
      final TextView tvFloorsTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorsTarget == null) {
        break missingId;
      }

      id = R.id.tvWaterTarget;
      final TextView tvWaterTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTarget == null) {
        break missingId;
      }

      id = R.id.tvChallengeDuration;
      final TextView tvChallengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeDuration == null) {
        break missingId;
      }

      id = R.id.etChallengePrize;
      final EditText etChallengePrize = ViewBindings.findChildViewById(rootView, id);
      if (etChallengePrize == null) {
        break missingId;
      }

      id = R.id.btnEditGroup;
      final MaterialButton btnEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGroup == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      final RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rlCloseGroup;
      final RelativeLayout rlCloseGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseGroup == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      final ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded. The cast throws ClassCastException
      // if the inflated root is not a FrameLayout.
      return new EditGroupBinding((FrameLayout) rootView, toolbar, ivSmallGroupCover, btnAvatar,
          ivCamera, etGroupName, tvWeight, tvStepsTarget, tvFloorsTarget, tvWaterTarget,
          tvChallengeDuration, etChallengePrize, btnEditGroup, rvMembers, rlCloseGroup, pbLoading);
    }
    // Example: with etChallengePrize absent, the ten earlier checks pass, id holds
    // R.id.etChallengePrize, and the message ends with its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
