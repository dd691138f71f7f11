/*
 * Writes a received calorie count, followed by the calories label, into the dashboard's center
 * title text.
 */
package app.dashboard

import com.pelmevio.us.R
import app.util.PaywallState

internal class CaloriesTextUpdater2(
    private val dashboard: DashboardFragment
): Function1<Int, Unit> {
    override fun invoke(calories: Int) {
        // Outside the selected group's free days, with no paywall loaded, nothing is written and
        // the title keeps its old text.
        if (dashboard.viewModel.isWithinFreeDays(dashboard.viewModel.selectedGroup)
            || PaywallState.isPaywallLoaded
        ) {
            val caloriesText = "$calories ${dashboard.getString(R.string.calories_initial)}"
            dashboard.binding?.centerTitleText?.text = caloriesText
        }
    }
}
