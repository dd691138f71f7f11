/*
 * Inflates the group card layout and checks that every required child exists before returning.
 * inflate first walks the top-level IDs in layout order. It then checks the six views of the
 * member stack and builds a DefaultHeaderViewBinding from them, and finally checks the remaining
 * text views. Two labelled blocks give two failure exits: stack failures get their name through
 * the stack view, top-level failures through the root. Only the root and the stack binding are
 * stored; each of the other views must be present, or the layout cannot be bound.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelmevio.us.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import core.FragmentViewBinding;
import peltedor.databinding.DefaultHeaderViewBinding;

public final class GroupNewBinding implements FragmentViewBinding {
      @NonNull
      public final ConstraintLayout rootView;

      @NonNull
      public final DefaultHeaderViewBinding stackBinding;

      public GroupNewBinding(@NonNull final ConstraintLayout rootView,
          @NonNull final DefaultHeaderViewBinding stackBinding) {
        this.rootView = rootView;
        this.stackBinding = stackBinding;
      }

      @Override
      @NonNull
      public final View getRoot() {
        return rootView;
      }

      /**
       * There is no attach flag: the layout is always inflated detached, and the caller must add
       * getRoot to a parent.
       */
      @NonNull
      public static GroupNewBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.layout_group_new, parent, false);
        // The root is cast before any check, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view error.
        final ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Required views are checked in layout order; the first missing ID is reported.
        int id;
        missingId: {
          id = R.id.ivDot;
          final ImageView ivDot = ViewBindings.findChildViewById(root, id);
          if (ivDot == null) {
            break missingId;
          }

          id = R.id.ivGroupCover;
          final ShapeableImageView ivGroupCover = ViewBindings.findChildViewById(root, id);
          if (ivGroupCover == null) {
            break missingId;
          }

          id = R.id.ivGroupMembers;
          final ImageView ivGroupMembers = ViewBindings.findChildViewById(root, id);
          if (ivGroupMembers == null) {
            break missingId;
          }

          id = R.id.ivNext;
          final ImageView ivNext = ViewBindings.findChildViewById(root, id);
          if (ivNext == null) {
            break missingId;
          }

          id = R.id.ivTrophy;
          final ImageView ivTrophy = ViewBindings.findChildViewById(root, id);
          if (ivTrophy == null) {
            break missingId;
          }

          id = R.id.llTrophy;
          final LinearLayoutCompat llTrophy = ViewBindings.findChildViewById(root, id);
          if (llTrophy == null) {
            break missingId;
          }

          id = R.id.rvImagelist;
          final RecyclerView rvImagelist = ViewBindings.findChildViewById(root, id);
          if (rvImagelist == null) {
            break missingId;
          }

          id = R.id.stackView;
          final View stackView = ViewBindings.findChildViewById(root, id);
          if (stackView == null) {
            break missingId;
          }
          // stackView must be a LinearLayout, and it is passed twice to the nested binding's
          // constructor.
          final LinearLayout stackLayout = (LinearLayout) stackView;

          // Views inside the member stack are reported against the stack view.
          int stackId;
          missingStackId: {
            // Stack children are searched only under stackView, so views with the same ID
            // elsewhere in the card do not count.
            stackId = R.id.profile_image;
            final ShapeableImageView profileImage = ViewBindings.findChildViewById(stackView, stackId);
            if (profileImage == null) {
              break missingStackId;
            }

            stackId = R.id.profile_image2;
            final ShapeableImageView profileImage2 = ViewBindings.findChildViewById(stackView, stackId);
            if (profileImage2 == null) {
              break missingStackId;
            }

            stackId = R.id.profile_image3;
            final ShapeableImageView profileImage3 = ViewBindings.findChildViewById(stackView, stackId);
            if (profileImage3 == null) {
              break missingStackId;
            }

            stackId = R.id.profile_image4;
            final ShapeableImageView profileImage4 = ViewBindings.findChildViewById(stackView, stackId);
            if (profileImage4 == null) {
              break missingStackId;
            }

            stackId = R.id.rlCount;
            final RelativeLayout rlCount = ViewBindings.findChildViewById(stackView, stackId);
            if (rlCount == null) {
              break missingStackId;
            }

            stackId = R.id.tvCount;
            final MaterialTextView tvCount = ViewBindings.findChildViewById(stackView, stackId);
            if (tvCount == null) {
              break missingStackId;
            }

            // Built as soon as all six stack views are found, before the remaining top-level
            // checks; if a later check fails, this object is discarded.
            final DefaultHeaderViewBinding stackBinding = new DefaultHeaderViewBinding(stackLayout,
                stackLayout, profileImage, profileImage2, profileImage3, profileImage4, rlCount,
                tvCount);

            // These checks sit inside the stack block but break to the outer label, so their
            // failures are reported through the root's resources rather than through the stack
            // path.
            id = R.id.tvDaysLeft;
            final MaterialTextView tvDaysLeft = ViewBindings.findChildViewById(root, id);
            if (tvDaysLeft == null) {
              break missingId;
            }

            id = R.id.tvGroupName;
            final MaterialTextView tvGroupName = ViewBindings.findChildViewById(root, id);
            if (tvGroupName == null) {
              break missingId;
            }

            id = R.id.tvMembers;
            final MaterialTextView tvMembers = ViewBindings.findChildViewById(root, id);
            if (tvMembers == null) {
              break missingId;
            }

            id = R.id.tvMembersLabel;
            final MaterialTextView tvMembersLabel = ViewBindings.findChildViewById(root, id);
            if (tvMembersLabel == null) {
              break missingId;
            }

            id = R.id.tvWeightTarget;
            final MaterialTextView tvWeightTarget = ViewBindings.findChildViewById(root, id);
            if (tvWeightTarget == null) {
              break missingId;
            }

            // Reached only when all 19 lookups succeed: eight top-level views up to stackView, six
            // stack views, and five text views.
            return new GroupNewBinding(rootLayout, stackBinding);
          }
          // Example: a stack with three profile images but no profile_image4 breaks here after the
          // fourth stack lookup, and the message names profile_image4.
          final String missingStackName =
              stackView.getResources().getResourceName(stackId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingStackName));
        }
        // id holds the top-level ID that failed. Example: if tvDaysLeft and tvGroupName exist but
        // tvMembers does not, the message names tvMembers.
        final String missingId =
            root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
