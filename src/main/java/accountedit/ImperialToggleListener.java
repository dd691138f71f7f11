package accountedit;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.bindings.AccountDetailsBinding;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.remote.model.request.UpdateUserProfileRequest;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import kotlin.jvm.internal.Intrinsics;
import app.measurement.picker.MeasurementPresenter;
import app.units.UnitSystem;

import java.util.List;

public final class ImperialToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditAccountActivity activity;
    public final AccountDetailsBinding binding;

    public ImperialToggleListener(EditAccountActivity activity, AccountDetailsBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditAccountActivity editAccountActivity = this.activity;
        AccountDetailsBinding binding = this.binding;
        // Acts only on switching on, and only once user data is loaded.
        if (isChecked) {
            UserData userData = editAccountActivity.userData;
            if (userData != null) {
                TextView textView = binding.heightInput;
                // Anything but "lbs" is taken as centimetres. The feet value is split at the dot:
                // 177.8 / 30.48 = 5.833..., shown as 5' 8".
                if (!Intrinsics.areEqual(userData.getMetrics(), "lbs")) {
                    Float height = userData.getHeight();
                    Double valueOf = height != null ? Double.valueOf(height.floatValue() / 30.48d) : null;
                    List parts = oo.r_2.g1(String.valueOf(valueOf), new String[]{"."}, 0, 6);
                    textView.setText((String) parts.get(0) + "' " + ((String) parts.get(1)).charAt(0) + "\"");
                    editAccountActivity.setMeasurementSystem(UnitSystem.IMPERIAL);
                    editAccountActivity.updateRequest.setMetrics("lbs");
                    UpdateUserProfileRequest updateUserProfileRequest = editAccountActivity.updateRequest;
                    // Height must be present here; checkNotNull throws if it is null.
                    Intrinsics.checkNotNull(height);
                    // The request gets inches, e.g. 177.8 / 2.54 = 70.0.
                    updateUserProfileRequest.setHeight((float) (height.floatValue() / 2.54d));
                    Float weight = userData.getWeight();
                    UpdateUserProfileRequest weightRequest = editAccountActivity.updateRequest;
                    Intrinsics.checkNotNull(weight);
                    // Kilograms to pounds, rounded: 82 * 2.2046 = 180.78, stored as 181. Weight
                    // must be non-null, or checkNotNull throws.
                    weightRequest.setWeight((float) Math.rint(((double) weight.floatValue()) * 2.2046d));
                    editAccountActivity.updateSaveButton();
                } else {
                    Float height2 = userData.getHeight();
                    Intrinsics.checkNotNull(height2);
                    // Already imperial, so only the displayed height is reformatted and the
                    // request is left alone.
                    textView.setText(MeasurementPresenter.formatFeetInches(height2.floatValue()));
                    editAccountActivity.updateSaveButton();
                }
            }
        }
    }
}
