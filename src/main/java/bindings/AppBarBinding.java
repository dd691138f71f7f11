/*
 * Wraps the app bar's root together with its back arrow and title, both found anywhere under that
 * root by findViewById.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * The included app bar (layout_app_bar): a back arrow and a title.
 */
public final class AppBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    private AppBarBinding(@NonNull View rootView, @NonNull ImageView back, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        ImageView back = rootView.findViewById(R.id.back);
        TextView title = rootView.findViewById(R.id.title);
        // Both views are required; if both are missing, the message names back, since back is
        // tested first in the choice below.
        if (back == null || title == null) {
            throw new NullPointerException("Missing required view in layout_app_bar: "
                    + rootView.getResources().getResourceName(back == null ? R.id.back : R.id.title));
        }
        // The root is kept as a plain View, so any layout type works here.
        return new AppBarBinding(rootView, back, title);
    }
}
