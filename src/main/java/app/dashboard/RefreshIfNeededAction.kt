/*
 * Opens the subscription plans only if the selected group fails the start-date check, no paywall
 * is loaded, and the group is past its free days.
 */
package app.dashboard

import app.util.PaywallState

class RefreshIfNeededAction(private val fragment: DashboardFragment) : Function0<Unit> {
    override fun invoke(): Unit {
        if (!DashboardPresenter.isGroupStartDateValid(
                fragment.viewModel,
                fragment.viewModel.selectedGroup
            ) && !PaywallState.isPaywallLoaded && !fragment.viewModel.isWithinFreeDays(fragment.viewModel.selectedGroup)
        ) {
            fragment.openSubscriptionPlans()
        }
        return Unit
    }
}
