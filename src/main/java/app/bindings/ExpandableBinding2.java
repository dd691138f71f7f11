/*
 * View binding whose root is an ExpandableView or a ConstraintLayout depending on a type code,
 * with one extra view kept alongside.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.views.ExpandableView;

public final class ExpandableBinding2 implements ViewBinding {
    public final int type;

    public final ViewGroup root;

    public final View view;

    public ExpandableBinding2(
            int type, View view, ViewGroup root) {
        this.type = type;
        this.root = root;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch (type) {
            // Type 0 requires root to be an ExpandableView and any other type a ConstraintLayout;
            // a mismatch throws ClassCastException when getRoot is called.
            case 0: return (ExpandableView) root;
            default: return (ConstraintLayout) root;
        }
    }
}
