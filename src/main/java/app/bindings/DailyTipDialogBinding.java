/*
 * Binds the dialog_daily_tip layout: three image views and a subtitle text view under a
 * ConstraintLayout root. A binding is created either through inflate or by passing an existing
 * root to bind. bind checks each view in turn and either builds the binding with all four or
 * throws an exception naming the first one that is missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevio.us.R;

public final class DailyTipDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView proIcon;

    @NonNull
    public final ImageView tipsIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView cancelIcon;

    /**
     * Public, so callers may also build a binding from views they found themselves, bypassing
     * bind's checks.
     */
    public DailyTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView proIcon, @NonNull ImageView tipsIcon, @NonNull TextView subtitleText, @NonNull ImageView cancelIcon) {
        this.rootView = rootView;
        this.proIcon = proIcon;
        this.tipsIcon = tipsIcon;
        this.subtitleText = subtitleText;
        this.cancelIcon = cancelIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned view is the dialog's own root and can
        // be cast in bind. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_daily_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyTipDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is proIcon, tipsIcon, subtitleText, cancelIcon; if both tipsIcon and
            // cancelIcon are missing, only tipsIcon is reported.
            id = R.id.proIcon;
            ImageView proIcon = rootView.findViewById(id);
            if (proIcon == null) {
                break missingId;
            }
            id = R.id.tipsIcon;
            ImageView tipsIcon = rootView.findViewById(id);
            if (tipsIcon == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.cancelIcon;
            ImageView cancelIcon = rootView.findViewById(id);
            if (cancelIcon == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; any other root throws ClassCastException
            // rather than the missing-view exception.
            return new DailyTipDialogBinding((ConstraintLayout) rootView, proIcon, tipsIcon, subtitleText, cancelIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
