/*
 * Routes checked-state changes from account switches to one of three handlers, chosen by
 * ITEM_ANGULAR when the listener is built. Two handlers work on the onboarding account screen: one
 * switches to metric units and resets the entered height and weight, and the other connects or
 * disconnects the fitness app. The third stores the daily tip preference from the account edit
 * screen and refreshes its save button. SOURCE_NEURON is cast to whichever activity type the
 * chosen handler needs.
 */
package app.onboard.listeners;

import android.widget.CompoundButton;

import app.callbacks2.FitDisconnectCallback;
import app.callbacks2.FitDisconnectErrorCallback;
import app.measurement.picker.MeasurementPresenter;
import app.units.UnitSystem;
import app.ui.util.AppStoreLauncher;
import app.user.prefs.UserPrefs;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;
import com.pelmevio.screens.account.edit.EditAccountActivity;

public final class AccountSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Handler selector: 0 for metric units, 1 for the fitness app, and any other value for the
     * daily tip.
     */
    public final int ITEM_ANGULAR;
    /**
     * Must be an OnBoardAccountActivity for types 0 and 1 and an EditAccountActivity otherwise, or
     * the cast in onCheckedChanged throws ClassCastException.
     */
    public final MeasurementPresenter SOURCE_NEURON;

    public AccountSwitchListener(MeasurementPresenter sOURCENEURON, int type) {
        this.ITEM_ANGULAR = type;
        this.SOURCE_NEURON = sOURCENEURON;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z2) {
        switch (this.ITEM_ANGULAR) {
            case 0:
                AccountSwitchListener.onMetricUnitsChanged((OnBoardAccountActivity) this.SOURCE_NEURON, compoundButton, z2);
                break;
            case 1:
                AccountSwitchListener.onGoogleFitChanged((OnBoardAccountActivity) this.SOURCE_NEURON, compoundButton, z2);
                break;
            default:
                AccountSwitchListener.onDailyTipChanged((EditAccountActivity) this.SOURCE_NEURON, compoundButton, z2);
                break;
        }
    }

    private static void onDailyTipChanged(EditAccountActivity editAccountActivity, CompoundButton compoundButton, boolean z) {
        // isPressed is true only while the user is touching the switch, so setChecked calls from
        // code do not write the preference.
        if (compoundButton.isPressed()) {
            UserPrefs userPrefs = editAccountActivity.preferences;
            if (userPrefs != null) {
                userPrefs.putBoolean2("daily_tip_enabled", z);
            }
            // The flag and the save button update run even when preferences is null and nothing
            // was stored.
            editAccountActivity.initialReminderDaily = true;
            editAccountActivity.updateSaveButton();
        }
    }

    // Switching the unit system clears the entered height and weight.
    private static void onMetricUnitsChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        // Only the newly checked side acts; the callback for the switch being unchecked does
        // nothing.
        if (z) {
            onBoardAccountActivity.request.setMetrics(onBoardAccountActivity.getBinding().euRadioButton.getTag().toString());
            onBoardAccountActivity.request.setHeight(null);
            onBoardAccountActivity.request.setWeight(null);
            onBoardAccountActivity.getBinding().heightInput.setText("");
            onBoardAccountActivity.updateSubmitButton();
            onBoardAccountActivity.setMeasurementSystem(UnitSystem.METRIC);
        }
    }

    // Without the fitness app installed the switch is reset and its store page is opened.
    private static void onGoogleFitChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        if (compoundButton.isPressed()) {
            if (z) {
                if (onBoardAccountActivity.isGoogleFitInstalled()) {
                    onBoardAccountActivity.connectGoogleFit();
                } else {
                    compoundButton.setChecked(false);
                    AppStoreLauncher.INSTANCE.openStorePage(onBoardAccountActivity, "com.google.android.apps.fitness");
                }
            } else {
                onBoardAccountActivity.signOut(FitDisconnectCallback.INSTANCE, FitDisconnectErrorCallback.INSTANCE);
                onBoardAccountActivity.updateSubmitButton();
            }
        }
    }


}
