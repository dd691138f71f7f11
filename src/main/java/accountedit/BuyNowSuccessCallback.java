package accountedit;

import io.reactivex.functions.Action;

/**
 * Runs when a profile request of the edit screen ends, whatever its result; the type picks the
 * branch. Type 3 (the profile save) hides the screen's progress.
 */
public final class BuyNowSuccessCallback implements Action {
    public final ProfilePresenter presenter;
    public final int type;

    public BuyNowSuccessCallback(ProfilePresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3:
                ((AccountEditView) this.presenter.view).onPushReceived();
                return;
            default:
                return;
        }
    }
}
