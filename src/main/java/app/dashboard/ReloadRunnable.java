/*
 * Action that hides the dashboard loading indicator, with identical branches. The group refresh
 * chain uses it with code 1 as its finally step, so loading is cleared however the reload ends.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadRunnable implements io.reactivex.functions.Action {
    public final int action;
    public final DashboardPresenter viewModel;

    public ReloadRunnable(DashboardPresenter dashboardViewModel, int i) {
        this.action = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DashboardPresenter viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((DashboardView) viewModel.getView()).hideLoading();
                return;
            }
            default: {
                DashboardPresenter viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((DashboardView) viewModel.getView()).hideLoading();
                return;
            }
        }
    }
}
