/*
 * Checked-change handler used for two switches on the account-edit screen. Index 0 converts loaded
 * imperial height and weight to metric, and target is then the details binding. Any other index
 * handles the Google Fit sync checkbox, and target is then that checkbox: checking it may ask for
 * activity-recognition permission, connect Google Fit or open the store, and unchecking it signs
 * out and turns sync off in the request.
 */
package accountedit;

import android.os.Build;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.bindings.AccountDetailsBinding;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.screens.account.edit.EditAccountActivity;
import com.pelmevio.screens.account.edit.ReloadCallback;
import com.pelmevio.screens.account.edit.RetryReloadCallback;
import kotlin.jvm.internal.Intrinsics;
import nq.Logger;
import app.units.UnitSystem;
import app.ui.util.AppStoreLauncher;

public final class MetricsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final EditAccountActivity activity;
    public final Object target;

    public MetricsToggleListener(EditAccountActivity activity, Object target, int i) {
        this.index = i;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.index;
        EditAccountActivity editAccountActivity = this.activity;
        Object target = this.target;
        switch (i) {
            case 0:
                AccountDetailsBinding accountDetailsBinding = (AccountDetailsBinding) target;
                // Only checking acts, and only once user data is loaded; conversion always starts
                // from the loaded values.
                if (isChecked) {
                    UserData userData = editAccountActivity.userData;
                    if (userData != null) {
                        if (!Intrinsics.areEqual(userData.getMetrics(), "kg")) {
                            Float height = userData.getHeight();
                            Intrinsics.checkNotNull(height);
                            // Inches to centimetres: 70 * 2.54 = 177.8. The field shows Math.rint
                            // of it as a double string, "178.0", while the request keeps the
                            // unrounded 177.8.
                            double floatValue = height.floatValue() * 2.54d;
                            accountDetailsBinding.heightInput.setText(String.valueOf(Math.rint(floatValue)));
                            editAccountActivity.setMeasurementSystem(UnitSystem.METRIC);
                            editAccountActivity.updateRequest.setMetrics("kg");
                            editAccountActivity.updateRequest.setHeight((float) floatValue);
                            Float weight = userData.getWeight();
                            // A missing or zero weight is left as is. Otherwise pounds are turned
                            // into rounded kilograms: 181 / 2.2046 = 82.1, stored as 82.
                            if (weight != null && !Intrinsics.areEqual(weight, 0.0f)) {
                                editAccountActivity.updateRequest.setWeight((float) Math.rint(weight.floatValue() / 2.2046d));
                            }
                            editAccountActivity.updateSaveButton();
                        } else {
                            // Data already in kilograms is only shown as the stored float; the
                            // request and unit system are not touched.
                            Float height2 = userData.getHeight();
                            Intrinsics.checkNotNull(height2);
                            accountDetailsBinding.heightInput.setText(String.valueOf(height2.floatValue()));
                            editAccountActivity.updateSaveButton();
                        }
                    }
                }
                return;
            default:
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) target;
                // Only taps by the user act, so setChecked calls made in this code do not start a
                // second round of work.
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        boolean granted = true;
                        // On API 29 and up without ACTIVITY_RECOGNITION, the rationale is shown or
                        // the permission is requested, and the box is cleared. Google Fit is not
                        // connected on this tap.
                        if (Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(editAccountActivity, "android.permission.ACTIVITY_RECOGNITION") != 0) {
                            ActivityRecognitionHandler rationaleHandler = new ActivityRecognitionHandler(editAccountActivity);
                            Logger.log("checkForNotificationPermission : ");
                            if (ContextCompat.checkSelfPermission(editAccountActivity, "android.permission.ACTIVITY_RECOGNITION") != 0) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(editAccountActivity, "android.permission.ACTIVITY_RECOGNITION")) {
                                    Logger.log("checkForNotificationPermission : shouldShowRequestPermissionRationale");
                                    // When Android says a rationale should be shown, the handler
                                    // is invoked with TRUE instead of asking at once.
                                    rationaleHandler.invoke(Boolean.TRUE);
                                } else {
                                    Logger.log("checkForNotificationPermission : request");
                                    // Request code 1004 tags the result, which Android delivers to
                                    // the activity's permission-result callback.
                                    ActivityCompat.requestPermissions(editAccountActivity, new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 1004);
                                }
                            }
                            granted = false;
                        }
                        // With permission, an installed Google Fit is connected; otherwise the box
                        // is cleared and the store page for the Fit package is opened.
                        if (!granted) {
                            appCompatCheckBox.setChecked(false);
                        } else if (editAccountActivity.isGoogleFitInstalled()) {
                            editAccountActivity.connectGoogleFit();
                        } else {
                            compoundButton.setChecked(false);
                            AppStoreLauncher.INSTANCE.open(editAccountActivity, "com.google.android.apps.fitness");
                        }
                        return;
                    }
                    // Unchecking by the user: the remote-event state is shown, leaving is blocked
                    // through canExit, sign-out runs with reload and retry callbacks, and sync is
                    // set to false in the request.
                    editAccountActivity.onRemoteEvent();
                    editAccountActivity.canExit = false;
                    editAccountActivity.signOut(new ReloadCallback(editAccountActivity), new RetryReloadCallback(editAccountActivity));
                    editAccountActivity.updateRequest.setGoogleFitSync(false);
                    editAccountActivity.updateSaveButton();
                    return;
                }
                return;
        }
    }
}
