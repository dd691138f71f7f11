/*
 * Supplies an RxJava Action that runs when a profile presenter request ends; both types call the
 * profile view's onPushReceived, and the water reminder update uses type 1 in doFinally.
 */
package app.onboard.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterTask implements io.reactivex.functions.Action {

    /**
     * 0 runs onTaskFinished and any other value runs onWaterReminderFinished; both do the same
     * thing.
     */
    public final int ITEM_ANGULAR;
    public final ProfilePresenter SOURCE_NEURON;

    public PresenterTask(ProfilePresenter sOURCENEURON, int type) {
        this.ITEM_ANGULAR = type;
        this.SOURCE_NEURON = sOURCENEURON;
    }

    @Override
    public final void run() {
        switch (this.ITEM_ANGULAR) {
            case 0:
                PresenterTask.onTaskFinished(this.SOURCE_NEURON);
                break;
            default:
                PresenterTask.onWaterReminderFinished(this.SOURCE_NEURON);
                break;
        }
    }

    private static void onWaterReminderFinished(ProfilePresenter profilePresenter) {
        // Throws NullPointerException when the presenter is null.
        Intrinsics.checkNotNullParameter(profilePresenter, "this$0");
        ((ProfileView) profilePresenter.view).onPushReceived();
    }

    private static void onTaskFinished(ProfilePresenter profilePresenter) {
        Intrinsics.checkNotNullParameter(profilePresenter, "this$0");
        ((ProfileView) profilePresenter.view).onPushReceived();
    }


}
