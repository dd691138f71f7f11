/*
 * Completable body that resets the presenter's dashboard selection and sends the view to the
 * paywall. It clears the selected group and last identify id, navigates, requests a profile
 * refresh, and only then signals completion.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class ClearStateSubscriber implements io.reactivex.CompletableOnSubscribe {
    public final DashboardPresenter viewModel;

    public ClearStateSubscriber(DashboardPresenter dashboardViewModel) {
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        DashboardPresenter viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        viewModel.selectedGroup = null;
        viewModel.lastIdentifyId = null;
        viewModel.getView().navigateToPaywall();
        viewModel.refreshUserProfile();
        // Completion is signalled last, so downstream observers see it only after all four steps
        // above have returned.
        emitter.onComplete();
    }
}
