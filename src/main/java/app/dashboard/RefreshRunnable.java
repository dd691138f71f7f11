package app.dashboard;

/**
 * Every action value does the same thing: it hides the loading indicator. Values outside 0–4 fall
 * to default and behave identically.
 */
public final class RefreshRunnable implements wm.a_2 {
    public final int action;
    public final DashboardViewModel viewModel;

    public RefreshRunnable(DashboardViewModel dashboardViewModel, int i) {
        this.action = i;
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DashboardViewModel viewModel = this.viewModel;
                go.k_2.h(viewModel, "this$0");
                ((DashboardView) viewModel.view).hideLoading();
                return;
            }
            case 1: {
                DashboardViewModel viewModel = this.viewModel;
                go.k_2.h(viewModel, "this$0");
                ((DashboardView) viewModel.view).hideLoading();
                return;
            }
            case 2: {
                DashboardViewModel viewModel = this.viewModel;
                go.k_2.h(viewModel, "this$0");
                ((DashboardView) viewModel.view).hideLoading();
                return;
            }
            case 3: {
                DashboardViewModel viewModel = this.viewModel;
                go.k_2.h(viewModel, "this$0");
                ((DashboardView) viewModel.view).hideLoading();
                return;
            }
            case 4: {
                DashboardViewModel viewModel = this.viewModel;
                go.k_2.h(viewModel, "this$0");
                ((DashboardView) viewModel.view).hideLoading();
                return;
            }
            default: {
                DashboardViewModel viewModel = this.viewModel;
                go.k_2.h(viewModel, "this$0");
                ((DashboardView) viewModel.view).hideLoading();
                return;
            }
        }
    }
}
