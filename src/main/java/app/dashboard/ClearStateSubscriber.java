package app.dashboard;

public final class ClearStateSubscriber implements rm.s_2 {
    public final DashboardViewModel viewModel;

    public ClearStateSubscriber(DashboardViewModel dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    /**
     * State is cleared before navigating to the paywall and refreshing the profile. onComplete
     * fires only after all of these return.
     */
    @Override
    public final void subscribe(rm.u_2 emitter) {
        DashboardViewModel viewModel = this.viewModel;
        go.k_2.h(viewModel, "this$0");
        go.k_2.h(emitter, "it");
        viewModel.selectedGroup = null;
        viewModel.lastIdentifyId = null;
        viewModel.view.navigateToPaywall();
        viewModel.refreshUserProfile();
        emitter.onComplete();
    }
}
