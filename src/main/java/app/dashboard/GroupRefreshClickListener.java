/*
 * Click handler keyed by an action code: 0 reloads the selected group's data through a reactive
 * chain on the presenter, and any other value runs a paywall gate based on the PaywallState
 * counter. The reload path shows loading first and relies on the chain's finally step to hide it.
 * Success and error handlers act on the presenter.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.callbacks2.DualLambdaFunction;
import app.errors.LambdaAdapter;
import app.util.PaywallState;
import com.pelmevio.remote.model.common.GroupData;

public final class GroupRefreshClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public GroupRefreshClickListener(DashboardFragment dashboardFragment, int i) {
        this.action = i;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                GroupData groupData = dashboardFragment.getViewModel().selectedGroup;
                // With no selected group, or a group without an id, nothing happens and the
                // loading indicator is never shown.
                if (groupData != null) {
                    Integer id = groupData.getId();
                    if (id == null) {
                        return;
                    }
                    int intValue = id.intValue();
                    DashboardPresenter viewModel = dashboardFragment.getViewModel();
                    viewModel.getView().showLoading();
                    // Build the refresh chain for the selected group and keep its subscription in the view model
                    gn.m_2 source = hm.w_2.m0(io.reactivex.Single.just(kotlin.Unit.INSTANCE));
                    ObservableSyncMapper syncMapper = new ObservableSyncMapper(viewModel, intValue);
                    DualLambdaFunction mapFunction = new DualLambdaFunction(9, syncMapper);
                    io.reactivex.Single mappedSource = source.flatMap(mapFunction);
                    sm.b_2 scheduler = sm.a_2.a();
                    io.reactivex.Single scheduledSource = mappedSource.observeOn(scheduler);
                    ReloadRunnable reloadRunnable = new ReloadRunnable(viewModel, 1);
                    // doFinally sits upstream of doOnSuccess and doOnError, so the group data or
                    // error handler runs first. Loading is hidden afterwards, on success, error or
                    // disposal alike.
                    io.reactivex.Single completionSource = scheduledSource.doFinally(reloadRunnable);
                    GroupDataHandler groupDataHandler = new GroupDataHandler(viewModel);
                    LambdaAdapter groupDataConsumer = new LambdaAdapter(28, groupDataHandler);
                    io.reactivex.Single nextSource = completionSource.doOnSuccess(groupDataConsumer);
                    ErrorHandler errorHandler = new ErrorHandler(viewModel);
                    DualLambdaFunction errorConsumer = new DualLambdaFunction(20, errorHandler);
                    // The subscription handle goes to the presenter's addDisposable rather than
                    // being kept by this listener.
                    viewModel.addDisposable(hm.w_2.F(nextSource.doOnError(errorConsumer)));
                    return;
                }
                return;
            }
            default: {
                DashboardFragment dashboardFragment = this.fragment;
                int i = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Unlike the listeners that test isPaywallLoaded, this gate requires
                // PaywallState.counter to equal exactly 1. For example, counter 1 with an invalid
                // start date and no free days opens plans, while counter 0 or 2 leaves the click
                // with no effect.
                if (!DashboardPresenter.isGroupStartDateValid(dashboardFragment.getViewModel(), dashboardFragment.getViewModel().selectedGroup) && PaywallState.counter == 1 && !dashboardFragment.getViewModel().isWithinFreeDays(dashboardFragment.getViewModel().selectedGroup)) {
                    dashboardFragment.openSubscriptionPlans();
                    return;
                }
                return;
            }
        }
    }
}
