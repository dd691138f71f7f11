/*
 * Holds the rate-us dialog's root, rating bar, content area and its cancel and rate texts; the
 * class has no inflate or bind, so every reference comes in through the public constructor.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.views.ratingbar.RatingBar;

/**
 * The rate-us dialog's views; the dialog finds them itself and hands them in.
 */
public final class RateUsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRate;

    public RateUsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingBar,
            @NonNull ConstraintLayout content, @NonNull TextView tvCancel, @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.content = content;
        this.tvCancel = tvCancel;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout itself, narrowing ViewBinding's View return type.
        return rootView;
    }
}
