/*
 * Holds typed references to the add-activity dialog's views: a close icon, an activity list, three
 * text inputs and a confirm button. Both inflate overloads inflate the dialog layout and pass its
 * root to bind. bind finds each view with findViewById in a fixed order and then builds the
 * holder. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmevio.us.R;

public final class AddActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvActivities;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText stepsInput;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Stores the views as passed; only bind checks that they exist.
     */
    public AddActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvActivities, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText stepsInput, @NonNull TextInputEditText noteInput, @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvActivities = rvActivities;
        this.nameInput = nameInput;
        this.stepsInput = stepsInput;
        this.noteInput = noteInput;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand, because inflating with
        // attach true returns the parent, and bind needs the dialog's own root.
        View root = inflater.inflate(R.layout.dialog_add_activity, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivClose;
            // findViewById searches the root and all its descendants, so nested views are found as
            // well.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.rvActivities;
            RecyclerView rvActivities = rootView.findViewById(id);
            if (rvActivities == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextInputEditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.stepsInput;
            TextInputEditText stepsInput = rootView.findViewById(id);
            if (stepsInput == null) {
                break missingId;
            }
            id = R.id.noteInput;
            TextInputEditText noteInput = rootView.findViewById(id);
            if (noteInput == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new AddActivityBinding((ConstraintLayout) rootView, ivClose, rvActivities, nameInput, stepsInput, noteInput, btnConfirm);
        }
        // id still holds the id whose lookup failed, since each step sets it before searching.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
