/*
 * Serves as the RxJava doFinally action for presenter request chains. The save chain builds it
 * with action 0 and the delete chain with action 1, and with either code, running it calls
 * hideProgress on the presenter's view.
 */
package app.editgroup;

import kotlin.jvm.internal.Intrinsics;

public final class ModelRefreshRunnable implements io.reactivex.functions.Action {
    public final int action;
    public final GroupEditPresenter viewModel;

    public ModelRefreshRunnable(GroupEditPresenter groupEditPresenter, int action) {
        this.action = action;
        this.viewModel = groupEditPresenter;
    }

    @Override
    public final void run() {
        int action = this.action;
        GroupEditPresenter groupEditPresenter = this.viewModel;
        // All three branches are identical, so any action value hides progress exactly once per
        // run.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(groupEditPresenter, "this$0");
                ((GroupEditView) groupEditPresenter.view).hideProgress();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(groupEditPresenter, "this$0");
                ((GroupEditView) groupEditPresenter.view).hideProgress();
                return;
            default:
                Intrinsics.checkNotNullParameter(groupEditPresenter, "this$0");
                ((GroupEditView) groupEditPresenter.view).hideProgress();
                return;
        }
    }
}
