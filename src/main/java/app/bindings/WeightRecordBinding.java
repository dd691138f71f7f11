/*
 * Gives typed access to the views of the weight record layout. inflate builds the tree from that
 * resource and passes its root to bind. bind finds the top-level views by ID across the whole
 * tree. The five picker views are searched only inside the rlWeight container and packed into a
 * nested BottomItemBinding, which becomes the rlWeight field. The first view not found stops the
 * lookups and raises an exception naming it.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.pelmevio.us.R;

public final class WeightRecordBinding implements ViewBinding {
    /**
     * Public, as is the constructor, so callers can read the root directly as well as through
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Not a view: this is the nested binding that bind builds from the rlWeight container and the
     * five picker views found inside it.
     */
    @NonNull
    public final BottomItemBinding rlWeight;

    @NonNull
    public final LinearLayout llCamera;

    @NonNull
    public final LinearLayout llConfirm;

    @NonNull
    public final ImageView ivRemovePhoto;

    @NonNull
    public final RelativeLayout rlScalePhoto;

    @NonNull
    public final ImageView ivScalePhoto;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Takes views that are already resolved; bind is the path that checks each view for null
     * before calling this.
     */
    public WeightRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull BottomItemBinding rlWeight, @NonNull LinearLayout llCamera, @NonNull LinearLayout llConfirm, @NonNull ImageView ivRemovePhoto, @NonNull RelativeLayout rlScalePhoto, @NonNull ImageView ivScalePhoto, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlWeight = rlWeight;
        this.llCamera = llCamera;
        this.llConfirm = llConfirm;
        this.ivRemovePhoto = ivRemovePhoto;
        this.rlScalePhoto = rlScalePhoto;
        this.ivScalePhoto = ivScalePhoto;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Attaching happens below when asked, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weight_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightRecordBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress so that, after a break, the exception names the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.rlWeight;
            // Looked up as a RelativeLayout, while the field holds a BottomItemBinding. This view
            // is passed on as that binding's first argument.
            RelativeLayout rlWeight = rootView.findViewById(id);
            if (rlWeight == null) {
                break missingId;
            }
            id = R.id.weightPickerLayout;
            // Searched from rlWeight, not from the root, so a view with this ID elsewhere in the
            // layout is not picked up. If the picker views sit outside the container, binding
            // fails at this step.
            LinearLayout weightPickerLayout = rlWeight.findViewById(id);
            if (weightPickerLayout == null) {
                break missingId;
            }
            id = R.id.npWeightWhole;
            NumberPicker npWeightWhole = rlWeight.findViewById(id);
            if (npWeightWhole == null) {
                break missingId;
            }
            id = R.id.npWeightDecimal;
            NumberPicker npWeightDecimal = rlWeight.findViewById(id);
            if (npWeightDecimal == null) {
                break missingId;
            }
            id = R.id.tvWeightUnit;
            TextView tvWeightUnit = rlWeight.findViewById(id);
            if (tvWeightUnit == null) {
                break missingId;
            }
            id = R.id.weightPickerDivider;
            // Typed as a plain View, so any kind of view with this ID passes.
            View weightPickerDivider = rlWeight.findViewById(id);
            if (weightPickerDivider == null) {
                break missingId;
            }
            // The picker include is the number-picker variant of BottomItemBinding.
            BottomItemBinding picker = new BottomItemBinding(rlWeight, weightPickerLayout, npWeightWhole,
                    npWeightDecimal, tvWeightUnit, weightPickerDivider);
            id = R.id.llCamera;
            // Back to searching from the root for the remaining views.
            LinearLayout llCamera = rootView.findViewById(id);
            if (llCamera == null) {
                break missingId;
            }
            id = R.id.llConfirm;
            LinearLayout llConfirm = rootView.findViewById(id);
            if (llConfirm == null) {
                break missingId;
            }
            id = R.id.ivRemovePhoto;
            ImageView ivRemovePhoto = rootView.findViewById(id);
            if (ivRemovePhoto == null) {
                break missingId;
            }
            id = R.id.rlScalePhoto;
            RelativeLayout rlScalePhoto = rootView.findViewById(id);
            if (rlScalePhoto == null) {
                break missingId;
            }
            id = R.id.ivScalePhoto;
            ImageView ivScalePhoto = rootView.findViewById(id);
            if (ivScalePhoto == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws; picker fills the rlWeight
            // slot.
            return new WeightRecordBinding((ConstraintLayout) rootView, ivClose, picker, llCamera, llConfirm, ivRemovePhoto, rlScalePhoto, ivScalePhoto, pbLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
