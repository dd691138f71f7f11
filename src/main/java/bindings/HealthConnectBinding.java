/*
 * Binds the Health Connect settings layout. bind finds the included app bar and five more views by
 * id, nesting one check inside the next, and returns a binding only when every one is present;
 * otherwise it throws, naming the first missing id. inflate is the usual entry point and ends in
 * bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * The views of activity_health_connect: the app bar, the sync switch, the shared data types and the
 * two link texts.
 */
public final class HealthConnectBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A nested binding over the included app bar rather than a view.
     */
    @NonNull
    public final AppBarBinding appBarInc;

    @NonNull
    public final ImageView ivConsentHealthConnectImage;

    @NonNull
    public final SwitchCompat swHealthConnect;

    @NonNull
    public final TextView tvGotoHealthConnect;

    @NonNull
    public final TextView tvHealthConnectData;

    @NonNull
    public final TextView tvPrivacy;

    private HealthConnectBinding(@NonNull View rootView, @NonNull AppBarBinding appBarInc,
            @NonNull ImageView ivConsentHealthConnectImage, @NonNull SwitchCompat swHealthConnect,
            @NonNull TextView tvGotoHealthConnect, @NonNull TextView tvHealthConnectData,
            @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.appBarInc = appBarInc;
        this.ivConsentHealthConnectImage = ivConsentHealthConnectImage;
        this.swHealthConnect = swHealthConnect;
        this.tvGotoHealthConnect = tvGotoHealthConnect;
        this.tvHealthConnectData = tvHealthConnectData;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes inflate return the layout's root, which bind expects.
        View root = inflater.inflate(R.layout.activity_health_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthConnectBinding bind(@NonNull View rootView) {
        // Starts with the app bar's include id; each deeper level overwrites id before its lookup,
        // so falling out of the nesting at any level leaves the id of the view that was not found.
        int id = R.id.appBarInc;
        View appBarInc = rootView.findViewById(id);
        if (appBarInc != null) {
            // AppBarBinding.bind throws its own NullPointerException, with a different message, if
            // the include lacks its back arrow or title, so that failure never reaches the throw
            // at the end.
            AppBarBinding appBar = AppBarBinding.bind(appBarInc);
            id = R.id.ivConsentHealthConnectImage;
            ImageView ivConsentHealthConnectImage = rootView.findViewById(id);
            if (ivConsentHealthConnectImage != null) {
                id = R.id.swHealthConnect;
                SwitchCompat swHealthConnect = rootView.findViewById(id);
                if (swHealthConnect != null) {
                    id = R.id.tvGotoHealthConnect;
                    TextView tvGotoHealthConnect = rootView.findViewById(id);
                    if (tvGotoHealthConnect != null) {
                        id = R.id.tvHealthConnectData;
                        TextView tvHealthConnectData = rootView.findViewById(id);
                        if (tvHealthConnectData != null) {
                            id = R.id.tvPrivacy;
                            TextView tvPrivacy = rootView.findViewById(id);
                            if (tvPrivacy != null) {
                                // The root is kept as a plain View with no cast, so any root
                                // layout type is accepted.
                                return new HealthConnectBinding(rootView, appBar,
                                        ivConsentHealthConnectImage, swHealthConnect,
                                        tvGotoHealthConnect, tvHealthConnectData, tvPrivacy);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout with a missing privacy text reaches here with id set to tvPrivacy,
        // and the message ends in id/tvPrivacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
