/*
 * Handles two switches on the onboarding account screen, chosen by ITEM_ANGULAR: type 0 stores the
 * daily tip preference, and any other type selects imperial units. The units handler mirrors the
 * metric one in AccountSwitchListener, using the US radio button's tag and UnitSystem.IMPERIAL.
 */
package app.onboard.listeners;

import android.widget.CompoundButton;

import app.units.UnitSystem;
import app.user.prefs.UserPrefs;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;

public final class OnBoardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int ITEM_ANGULAR;
    public final OnBoardAccountActivity SOURCE_NEURON;

    public OnBoardSwitchListener(OnBoardAccountActivity sOURCENEURON, int type) {
        this.ITEM_ANGULAR = type;
        this.SOURCE_NEURON = sOURCENEURON;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z2) {
        switch (this.ITEM_ANGULAR) {
            case 0:
                OnBoardSwitchListener.onDailyTipChanged(this.SOURCE_NEURON, compoundButton, z2);
                break;
            default:
                OnBoardSwitchListener.onImperialUnitsChanged(this.SOURCE_NEURON, compoundButton, z2);
                break;
        }
    }

    private static void onDailyTipChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        // Only user touches store the value, and nothing is stored when prefs is null; unlike the
        // edit screen version, no save button is refreshed.
        if (compoundButton.isPressed()) {
            UserPrefs userPrefs = onBoardAccountActivity.prefs;
            if (userPrefs != null) {
                userPrefs.putBoolean2("daily_tip_enabled", z);
            }
        }
    }

    // Switching the unit system clears the entered height and weight.
    private static void onImperialUnitsChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        // Acts only when this side becomes checked; height and weight in the request are cleared
        // before updateSubmitButton runs.
        if (z) {
            onBoardAccountActivity.request.setMetrics(onBoardAccountActivity.getBinding().usRadioButton.getTag().toString());
            onBoardAccountActivity.request.setHeight(null);
            onBoardAccountActivity.request.setWeight(null);
            onBoardAccountActivity.getBinding().heightInput.setText("");
            onBoardAccountActivity.updateSubmitButton();
            onBoardAccountActivity.setMeasurementSystem(UnitSystem.IMPERIAL);
        }
    }


}
