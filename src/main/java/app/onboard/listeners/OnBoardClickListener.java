/*
 * Sends two clicks on the onboarding account screen to the activity: type 0 starts
 * HealthConnectActivity, and any other type asks the activity to show its photo source dialog.
 * Both handlers only forward to the activity and keep no state of their own.
 */
package app.onboard.listeners;

import android.content.Intent;
import android.view.View;

import com.pelmevio.healthConnect.HealthConnectActivity;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;

public final class OnBoardClickListener implements View.OnClickListener {

    /**
     * 0 opens HealthConnectActivity; every other value opens the photo source dialog.
     */
    public final int ITEM_ANGULAR;
    public final OnBoardAccountActivity SOURCE_NEURON;

    public OnBoardClickListener(OnBoardAccountActivity sOURCENEURON, int type) {
        this.ITEM_ANGULAR = type;
        this.SOURCE_NEURON = sOURCENEURON;
    }

    @Override
    public final void onClick(View view) {
        switch (this.ITEM_ANGULAR) {
            case 0:
                OnBoardClickListener.openHealthConnect(this.SOURCE_NEURON, view);
                break;
            default:
                OnBoardClickListener.onContinueClicked(this.SOURCE_NEURON, view);
                break;
        }
    }

    private static void openHealthConnect(OnBoardAccountActivity onBoardAccountActivity, View view) {
        onBoardAccountActivity.startActivity(new Intent(onBoardAccountActivity, HealthConnectActivity.class));
    }

    private static void onContinueClicked(OnBoardAccountActivity onBoardAccountActivity, View view) {
        onBoardAccountActivity.showPhotoSourceDialog();
    }


}
