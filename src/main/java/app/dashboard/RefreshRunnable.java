/*
 * Presenter-bound Action that hides the dashboard loading indicator. Every action code (0 through
 * 4 and any other value) runs the same step, so the code passed in never changes what run() does.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements io.reactivex.functions.Action {
    public final int action;
    public final DashboardPresenter viewModel;

    public RefreshRunnable(DashboardPresenter dashboardViewModel, int i) {
        this.action = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void run() {
        // getView() is cast to DashboardView, so the presenter's view must be that type when run()
        // fires, or the cast throws ClassCastException.
        switch (this.action) {
            case 0: {
                DashboardPresenter viewModel = this.viewModel;
                // The null check on the captured presenter throws before the view is touched, so a
                // null presenter fails here rather than inside getView().
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((DashboardView) viewModel.getView()).hideLoading();
                return;
            }
            case 1: {
                DashboardPresenter viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((DashboardView) viewModel.getView()).hideLoading();
                return;
            }
            case 2: {
                DashboardPresenter viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((DashboardView) viewModel.getView()).hideLoading();
                return;
            }
            case 3: {
                DashboardPresenter viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ((DashboardView) viewModel.getView()).hideLoading();
                return;
            }
            case 4: {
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
