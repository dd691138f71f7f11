/*
 * Records a glasses count as a WATER metric through the view model while no group is past its free
 * period or the paywall is loaded; otherwise nothing is recorded and only hideRefreshIndicator is
 * called.
 */
package app.dashboard

import nq.Logger
import app.steps.MetricType
import app.util.PaywallState

class GlassesSyncGoogleFit(private val dashboard: DashboardFragment)
    : Function1<Int, Unit> {
    override fun invoke(glasses: Int) {
        if (!dashboard.viewModel.hasGroupsPastFreePeriod() || PaywallState.isPaywallLoaded) {
            Logger.tag(dashboard.viewModel.logTag)
                .log("syncGoogleFitGlasses(), glasses: $glasses")
            dashboard.viewModel.recordData2(glasses, MetricType.WATER)
        } else {
            dashboard.hideRefreshIndicator()
        }
    }
}
