/*
 * Binds a layout with a ConstraintLayout root and one required text view. bind finds that view
 * under the given root and throws, naming its resource, if it is absent; otherwise it returns a
 * binding whose getRoot is that root.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelmevio.us.R;

/**
 * The dashboard's BMI row: the value and its label.
 */
public final class BmiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tvBmi;

    public BmiBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvBmi) {
        this.rootView = rootView;
        this.tvBmi = tvBmi;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BmiBinding bind(@NonNull View rootView) {
        MaterialTextView tvBmi = rootView.findViewById(R.id.tvBmi);
        if (tvBmi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvBmi));
        }
        // The cast requires the passed root to be a ConstraintLayout; any other root type fails
        // here with ClassCastException.
        return new BmiBinding((ConstraintLayout) rootView, tvBmi);
    }
}
