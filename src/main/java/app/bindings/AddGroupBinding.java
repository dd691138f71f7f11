/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout, holding its message text view
 * and its button. There is no inflate method, so callers inflate the layout themselves and pass
 * its root to bind. bind looks up both children and either builds the binding or throws, naming
 * the first view it could not find.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelmevio.us.R;

/**
 * The dashboard's banner shown without a group: a message and the create-challenge button.
 */
public final class AddGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tvAddGroup;

    @NonNull
    public final MaterialButton btnCreateGroup;

    public AddGroupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvAddGroup,
            @NonNull MaterialButton btnCreateGroup) {
        this.rootView = rootView;
        this.tvAddGroup = tvAddGroup;
        this.btnCreateGroup = btnCreateGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddGroupBinding bind(@NonNull View rootView) {
        // missingId is reassigned before each lookup, so when either lookup returns null the
        // exception names the view that was being looked for at that moment.
        int missingId = R.id.tvAddGroup;
        MaterialTextView tvAddGroup = rootView.findViewById(missingId);
        if (tvAddGroup != null) {
            missingId = R.id.btnCreateGroup;
            MaterialButton btnCreateGroup = rootView.findViewById(missingId);
            if (btnCreateGroup != null) {
                return new AddGroupBinding((ConstraintLayout) rootView, tvAddGroup, btnCreateGroup);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
