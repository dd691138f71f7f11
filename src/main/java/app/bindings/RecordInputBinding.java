/*
 * Binds the dialog_record_input tree, a RelativeLayout holding text views, image views, two edit
 * fields, a button, three nested RelativeLayouts and two progress bars. inflate creates the tree
 * and passes it to bind, which looks up all 21 child views by ID in field order and hands them
 * with the root to the constructor. No field is optional, so a layout missing any one of these IDs
 * cannot be bound.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmevio.us.R;
import com.pelmevio.views.CircleProgressBar;

public final class RecordInputBinding implements ViewBinding {
    /**
     * rootView is public here and is also returned by getRoot, so callers can reach the root
     * either way.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivProTag;

    @NonNull
    public final TextView tvRecordText;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final CircleProgressBar cpFloors;

    @NonNull
    public final ImageView ivFloors;

    @NonNull
    public final TextInputEditText etSteps;

    @NonNull
    public final MaterialButton btnAddActivity;

    @NonNull
    public final RelativeLayout rlRecordView;

    @NonNull
    public final ImageView btnAdd;

    /**
     * btnRemove is typed AppCompatImageView while btnAdd is a plain ImageView; bind's lookup casts
     * to each declared type, so the layout must use matching view classes.
     */
    @NonNull
    public final AppCompatImageView btnRemove;

    @NonNull
    public final AppCompatEditText etCount;

    @NonNull
    public final TextView tvProfileSettings;

    @NonNull
    public final RelativeLayout rlSyncFit;

    @NonNull
    public final ImageView ivSync;

    @NonNull
    public final TextView tvFitState;

    @NonNull
    public final ImageView ivFitIcon;

    @NonNull
    public final TextView tvFit;

    @NonNull
    public final RelativeLayout rlSubmit;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Public and unchecked: a caller using it directly must supply all 22 views itself, while bind
     * supplies them only after every null check passes.
     */
    public RecordInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivCancel, @NonNull ImageView ivProTag, @NonNull TextView tvRecordText, @NonNull TextView tvRecord, @NonNull CircleProgressBar cpFloors, @NonNull ImageView ivFloors, @NonNull TextInputEditText etSteps, @NonNull MaterialButton btnAddActivity, @NonNull RelativeLayout rlRecordView, @NonNull ImageView btnAdd, @NonNull AppCompatImageView btnRemove, @NonNull AppCompatEditText etCount, @NonNull TextView tvProfileSettings, @NonNull RelativeLayout rlSyncFit, @NonNull ImageView ivSync, @NonNull TextView tvFitState, @NonNull ImageView ivFitIcon, @NonNull TextView tvFit, @NonNull RelativeLayout rlSubmit, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivCancel = ivCancel;
        this.ivProTag = ivProTag;
        this.tvRecordText = tvRecordText;
        this.tvRecord = tvRecord;
        this.cpFloors = cpFloors;
        this.ivFloors = ivFloors;
        this.etSteps = etSteps;
        this.btnAddActivity = btnAddActivity;
        this.rlRecordView = rlRecordView;
        this.btnAdd = btnAdd;
        this.btnRemove = btnRemove;
        this.etCount = etCount;
        this.tvProfileSettings = tvProfileSettings;
        this.rlSyncFit = rlSyncFit;
        this.ivSync = ivSync;
        this.tvFitState = tvFitState;
        this.ivFitIcon = ivFitIcon;
        this.tvFit = tvFit;
        this.rlSubmit = rlSubmit;
        this.pbLoading = pbLoading;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and attaches with addView below, so bind always
        // receives this layout's root instead of the parent the inflater returns when it attaches;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_record_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordInputBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so after a break it names the failed view for the
        // exception at the end.
        int id;
        missingId: {
            id = R.id.tvTitle;
            // View.findViewById tests rootView itself before its descendants, whereas the
            // ViewBindings lookup in the other bindings searches only the children.
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivCancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.ivProTag;
            ImageView ivProTag = rootView.findViewById(id);
            if (ivProTag == null) {
                break missingId;
            }
            id = R.id.tvRecordText;
            TextView tvRecordText = rootView.findViewById(id);
            if (tvRecordText == null) {
                break missingId;
            }
            id = R.id.tvRecord;
            TextView tvRecord = rootView.findViewById(id);
            if (tvRecord == null) {
                break missingId;
            }
            id = R.id.cpFloors;
            // cpFloors is cast to CircleProgressBar; a view of another class under this ID fails
            // with a ClassCastException, not with the missing-view message.
            CircleProgressBar cpFloors = rootView.findViewById(id);
            if (cpFloors == null) {
                break missingId;
            }
            id = R.id.ivFloors;
            ImageView ivFloors = rootView.findViewById(id);
            if (ivFloors == null) {
                break missingId;
            }
            id = R.id.etSteps;
            TextInputEditText etSteps = rootView.findViewById(id);
            if (etSteps == null) {
                break missingId;
            }
            id = R.id.btnAddActivity;
            MaterialButton btnAddActivity = rootView.findViewById(id);
            if (btnAddActivity == null) {
                break missingId;
            }
            id = R.id.rlRecordView;
            RelativeLayout rlRecordView = rootView.findViewById(id);
            if (rlRecordView == null) {
                break missingId;
            }
            id = R.id.btnAdd;
            ImageView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.btnRemove;
            AppCompatImageView btnRemove = rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }
            id = R.id.etCount;
            AppCompatEditText etCount = rootView.findViewById(id);
            if (etCount == null) {
                break missingId;
            }
            id = R.id.tvProfileSettings;
            TextView tvProfileSettings = rootView.findViewById(id);
            if (tvProfileSettings == null) {
                break missingId;
            }
            // The nested layouts are looked up from the root like every other view, so each ID
            // must be unique in the whole tree; with duplicates, findViewById returns the first
            // match found in its traversal.
            id = R.id.rlSyncFit;
            RelativeLayout rlSyncFit = rootView.findViewById(id);
            if (rlSyncFit == null) {
                break missingId;
            }
            id = R.id.ivSync;
            ImageView ivSync = rootView.findViewById(id);
            if (ivSync == null) {
                break missingId;
            }
            id = R.id.tvFitState;
            TextView tvFitState = rootView.findViewById(id);
            if (tvFitState == null) {
                break missingId;
            }
            id = R.id.ivFitIcon;
            ImageView ivFitIcon = rootView.findViewById(id);
            if (ivFitIcon == null) {
                break missingId;
            }
            id = R.id.tvFit;
            TextView tvFit = rootView.findViewById(id);
            if (tvFit == null) {
                break missingId;
            }
            id = R.id.rlSubmit;
            RelativeLayout rlSubmit = rootView.findViewById(id);
            if (rlSubmit == null) {
                break missingId;
            }
            // pbLoading is the last check, so it is reported only when all 20 views before it were
            // found.
            id = R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }
            // Arguments follow the constructor's field order; the root must be a RelativeLayout or
            // this cast throws.
            return new RecordInputBinding((RelativeLayout) rootView, tvTitle, ivCancel, ivProTag, tvRecordText, tvRecord, cpFloors, ivFloors, etSteps, btnAddActivity, rlRecordView, btnAdd, btnRemove, etCount, tvProfileSettings, rlSyncFit, ivSync, tvFitState, ivFitIcon, tvFit, rlSubmit, pbLoading);
        }
        // Builds the message from the full resource name of id, ending for example in
        // ":id/etCount" when etCount is the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
