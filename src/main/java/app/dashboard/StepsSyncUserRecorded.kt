/*
 * Forwards a step count to the view model's syncGoogleFitSteps2 only while no group is past its
 * free period or the paywall is loaded; otherwise it is dropped.
 */
package app.dashboard

import nq.Logger
import app.util.PaywallState

internal class StepsSyncUserRecorded(
    private val dashboard: DashboardFragment
): Function1<Int, Unit> {
    override fun invoke(steps: Int) {
        if (!dashboard.viewModel.hasGroupsPastFreePeriod() || PaywallState.isPaywallLoaded) {
            Logger.log("syncUserRecordedData: steps: $steps")
            dashboard.viewModel.syncGoogleFitSteps2(steps);
        }
    }
}
