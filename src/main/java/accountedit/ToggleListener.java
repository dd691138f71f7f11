/*
 * Checked-change handler for two account-edit switches, chosen by index: 0 handles the Fitbit link
 * and any other index writes the weight-privacy choice into the pending request.
 */
package accountedit;

import android.widget.CompoundButton;

import app.callbacks2.FitnessActivity;
import com.pelmevio.screens.account.edit.EditAccountActivity;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final EditAccountActivity activity;

    public ToggleListener(EditAccountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.index;
        EditAccountActivity activity = this.activity;
        switch (i) {
            case 0:
                // Only user taps count. The box is always reset to unchecked at once; checking
                // starts the Fitbit login and unchecking calls logout2.
                if (compoundButton.isPressed()) {
                    compoundButton.setChecked(false);
                    if (isChecked) {
                        activity.loginFitbit();
                        return;
                    } else {
                        FitnessActivity.logout2();
                        return;
                    }
                }
                return;
            default:
                // The privacy flag goes straight into the request, and the save button state is
                // refreshed.
                activity.updateRequest.setWeightPrivate(isChecked);
                activity.updateSaveButton();
                return;
        }
    }
}
