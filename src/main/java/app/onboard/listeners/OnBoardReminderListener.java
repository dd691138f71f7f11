/*
 * Handles three switches on the onboarding account screen, chosen by ITEM_SPHERICAL: the water
 * reminder, data sharing and weight privacy. Each one writes into the activity's shared request
 * object or starts a sign-in or sign-out. Only the water reminder is sent through the activity's
 * presenter, as an RxJava Single that first calls the view's onRemoteEvent and, through
 * PresenterTask, calls onPushReceived when it ends.
 */
package app.onboard.listeners;

import android.widget.CompoundButton;

import app.animation.EnumNames;
import app.callbacks2.FitnessActivity;
import app.callbacks2.LambdaConsumer;
import app.callbacks2.LambdaConsumerAlt;
import app.errors.LambdaAdapter;
import com.pelmevio.remote.model.request.WaterReminderRequest;
import com.pelmevio.screens.account.create.OnBoardAccountActivity;
import kotlin.jvm.internal.Intrinsics;
import nq.Logger;

public final class OnBoardReminderListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the water reminder, 1 selects data sharing, and any other value selects weight
     * privacy.
     */
    public final int ITEM_SPHERICAL;
    public final OnBoardAccountActivity SOURCE_VECTOR;

    public OnBoardReminderListener(OnBoardAccountActivity sOURCEVECTOR, int type) {
        this.ITEM_SPHERICAL = type;
        this.SOURCE_VECTOR = sOURCEVECTOR;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z2) {
        switch (this.ITEM_SPHERICAL) {
            case 0:
                OnBoardReminderListener.onWaterReminderChanged(this.SOURCE_VECTOR, compoundButton, z2);
                break;
            case 1:
                OnBoardReminderListener.onDataSharingChanged(this.SOURCE_VECTOR, compoundButton, z2);
                break;
            default:
                OnBoardReminderListener.onWeightPrivacyChanged(this.SOURCE_VECTOR, compoundButton, z2);
                break;
        }
    }

    private static void onWaterReminderChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        // The request is sent only when the switch value differs from the stored one; a stored
        // null never equals the boolean, so the first change is sent. Setting the switch to the
        // value already stored, for example true over true, only logs.
        if (!Intrinsics.areEqual(onBoardAccountActivity.request.getWaterReminder(), z)) {
            Logger.c(EnumNames.concatBoolean("CheckWaterReminderValue inner: ", z));
            onBoardAccountActivity.request.setWaterReminder(z);
            ProfilePresenter profilePresenter = onBoardAccountActivity.getPresenter();
            WaterReminderRequest waterReminderRequest = new WaterReminderRequest(z);
            profilePresenter.getClass();
            profilePresenter.view.onRemoteEvent();
            LambdaConsumer lambdaConsumer = new LambdaConsumer(5, WaterReminderSuccessLogger.INSTANCE);
            ProfileErrorHandler profileErrorHandler = new ProfileErrorHandler(profilePresenter);
            LambdaConsumerAlt lambdaConsumerAlt = new LambdaConsumerAlt(7, profileErrorHandler);
            // WaterReminderSubmitter sends the request; the success result is logged, and errors
            // go to ProfileErrorHandler.
            profilePresenter.addDisposable(hm.w_2.F(hm.w_2.m0(io.reactivex.Single.just(kotlin.Unit.INSTANCE)).flatMap(new LambdaAdapter(3, new WaterReminderSubmitter(profilePresenter, waterReminderRequest))).observeOn(sm.a_2.a()).doFinally(new PresenterTask(profilePresenter, 1)).doOnSuccess(lambdaConsumer).doOnError(lambdaConsumerAlt)));
        }
        Logger.c(EnumNames.concatBoolean("CheckWaterReminderValue: ", z));
        compoundButton.isPressed();
    }

    private static void onWeightPrivacyChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        // The value is stored in the request only; nothing is sent from here.
        onBoardAccountActivity.request.setWeightPrivate(z);
    }

    private static void onDataSharingChanged(OnBoardAccountActivity onBoardAccountActivity, CompoundButton compoundButton, boolean z) {
        if (compoundButton.isPressed()) {
            // The switch is set back to unchecked before the sign-in or sign-out starts, and only
            // user touches get past the isPressed guard above.
            compoundButton.setChecked(false);
            if (z) {
                onBoardAccountActivity.loginFitbit();
            } else {
                FitnessActivity.logout2();
            }
        }
    }


}
