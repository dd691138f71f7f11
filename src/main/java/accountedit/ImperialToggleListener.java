/*
 * Switches the account-edit screen to imperial units when the toggle is checked. Values always
 * come from the loaded UserData, not the pending request, so repeated toggling converts from the
 * same stored numbers. Metric data is converted to feet and inches for display and to inches and
 * pounds in the request; data already in pounds is only reformatted.
 */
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
        // Unchecking does nothing here, and nothing runs before the user data is loaded.
        if (isChecked) {
            UserData userData = editAccountActivity.userData;
            if (userData != null) {
                TextView textView = binding.heightInput;
                // Anything but "lbs" is taken as centimetres. The feet value is shown as whole inches:
                // 177.8 / 30.48 = 5.833..., shown as 5' 10".
                if (!Intrinsics.areEqual(userData.getMetrics(), "lbs")) {
                    Float height = userData.getHeight();
                    Double valueOf = height != null ? Double.valueOf(height.floatValue() / 30.48d) : null;
                    int totalInches = (int) Math.round(valueOf.doubleValue() * 12d);
                    textView.setText(totalInches / 12 + "' " + totalInches % 12 + "\"");
                    // The unit system and the request's metrics switch to imperial together.
                    editAccountActivity.setMeasurementSystem(UnitSystem.IMPERIAL);
                    editAccountActivity.updateRequest.setMetrics("lbs");
                    UpdateUserProfileRequest updateUserProfileRequest = editAccountActivity.updateRequest;
                    Intrinsics.checkNotNull(height);
                    // The request stores height in inches: 177.8 / 2.54 = 70.0.
                    updateUserProfileRequest.setHeight((float) (height.floatValue() / 2.54d));
                    Float weight = userData.getWeight();
                    if (weight != null) {
                        UpdateUserProfileRequest weightRequest = editAccountActivity.updateRequest;
                        // Kilograms to pounds, rounded: 82 * 2.2046 = 180.78, stored as 181. A
                        // missing weight is skipped.
                        weightRequest.setWeight((float) Math.rint(((double) weight.floatValue()) * 2.2046d));
                    }
                    // Called after the request changes so the save button reflects them.
                    editAccountActivity.updateSaveButton();
                } else {
                    // Data already in pounds is treated as imperial: only the text is reformatted
                    // through formatFeetInches, and the request and unit system are left alone.
                    Float height2 = userData.getHeight();
                    Intrinsics.checkNotNull(height2);
                    textView.setText(MeasurementPresenter.formatFeetInches(height2.floatValue()));
                    editAccountActivity.updateSaveButton();
                }
            }
        }
    }
}
