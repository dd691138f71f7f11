package app.dashboard;

public final class ClearStateSubscriber implements rm.s_2 {
    public final DashboardPresenter viewModel;

    public ClearStateSubscriber(DashboardPresenter dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    /**
     * State is cleared before navigating to the paywall and refreshing the profile. onComplete
     * fires only after all of these return.
     */
    @Override
    public final void subscribe(rm.u_2 emitter) {
        DashboardPresenter viewModel = this.viewModel;
        go.k_2.h(viewModel, "this$0");
        go.k_2.h(emitter, "it");
        viewModel.selectedGroup = null;
        viewModel.lastIdentifyId = null;
        viewModel.getView().navigateToPaywall();
        viewModel.refreshUserProfile();
        emitter.onComplete();
    }
}
