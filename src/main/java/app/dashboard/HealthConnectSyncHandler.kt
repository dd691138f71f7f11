/*
 * Applies one Health Connect reading to the dashboard: it may queue a weight confirmation dialog,
 * then syncs steps and floors through the view model and writes calories into the center title.
 * The weight step needs a current user, a loaded dashboard response and the paywall displayed
 * flag, and reports through savePopupShown whether the popup counts as shown. Steps and floors
 * sync while no group is past its free period or the paywall is loaded; calories follow the
 * selected group's free days instead.
 */
package app.dashboard

import androidx.activity.n_2
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import healthconnect.HealthConnectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nq.Logger
import app.steps.MetricType
import app.util.DateUtils2 as DateUtils
import app.util.PaywallState
import java.util.Date

internal class HealthConnectSyncHandler(
    private val dashboard: DashboardFragment,
    private val activity: MainActivity,
    private val activityView: MainActivity
) : Function1<HealthConnectResponse?, Unit> {

    override fun invoke(healthConnectData: HealthConnectResponse?) {

        Logger.log("healthConnect: syncUserRecordedData: steps: $healthConnectData")
        val weightData = healthConnectData?.weightData
        // Without a current user or a loaded dashboardResponse the weight logic is skipped and
        // only the metric syncs below run.
        if (dashboard.viewModel.currentUser != null && dashboard.dashboardResponse != null) {
            if (dashboard.preferences.getBoolean("paywall displayed", false)) {
                // A missing or zero weight reading skips the dialog and marks the popup as shown.
                if ((weightData != null && weightData == 0.0) || weightData == null) {
                    dashboard.savePopupShown(true)
                } else {
                    // A positive weight resets the shown state before deciding whether the dialog
                    // is needed.
                    dashboard.savePopupShown(false)
                    val today = DateUtils.formatServerDateMillis(Date().time)
                    val groupId = dashboard.viewModel.selectedGroup?.id
                    if (groupId != null) {
                        // The flag limits the dialog to once per group per day; for group 42 the
                        // key is weight_update_daily_ followed by today's formatted date and then
                        // 42, with no separator.
                        val individualKey = "weight_update_daily_$today$groupId"
                        // Besides the n_2.o check, hasEndedChallenge() must return false for the
                        // dialog to be considered.
                        val dailyPopup =
                            n_2.o(dashboard.viewModel.selectedGroup!!) &&
                                dashboard.viewModel.selectedGroup?.hasEndedChallenge() == false
                        val popupNeeded = if (dailyPopup) {
                            // Weight counts as entered when the latest graph point belongs to the current week
                            val dashboardResponse = dashboard.dashboardResponse!!
                            val selectedGroup = dashboard.viewModel.selectedGroup
                            // For example, with currentWeek 3 a last graph point at x = 3.0 counts
                            // as entered and no dialog is needed, while an empty graph or a last
                            // point at x = 2.0 needs one; toInt truncates, so x = 3.7 also counts
                            // as week 3.
                            val weightEnteredThisWeek = dashboardResponse.graph.values.isNotEmpty() &&
                                selectedGroup != null &&
                                dashboardResponse.graph.values.last().x.toInt() == selectedGroup.currentWeek
                            !weightEnteredThisWeek
                        } else {
                            false
                        }
                        Logger.log("healthConnect: syncUserRecordedData: weight Entered for the day: ${
                            dashboard.preferences.getFlag(
                                individualKey
                            )
                        } needToSync:$popupNeeded")
                        // The day's flag is set before the dialog launches, so a later reading the
                        // same day falls to the else branch and only marks the popup as shown.
                        if (popupNeeded && !dashboard.preferences.getFlag(
                                individualKey
                            )
                        ) {
                            dashboard.preferences.putBoolean2(
                                individualKey,
                                true
                            )
                            // launch returns at once, so the steps, floors and calories work below
                            // runs without waiting for the dialog.
                            CoroutineScope(Dispatchers.Main).launch {
                                dashboard.initWeightConfirmDialog(
                                    activity,
                                    weightData,
                                    dashboard.preferences,
                                    dashboard.viewModel
                                )
                            }
                        } else {
                            // Reached both when no dialog is needed and when today's flag is
                            // already set.
                            dashboard.savePopupShown(true)
                        }
                    }
                }
            }
        }

        // A null reading falls back to 0 steps; toInt keeps only the low 32 bits of a Long above
        // Int.MAX_VALUE.
        val steps = healthConnectData?.stepsData ?: 0L
        if (!dashboard.viewModel.hasGroupsPastFreePeriod() || PaywallState.isPaywallLoaded) {
            Logger.log("syncUserRecordedData: HealthConnectData  steps: $healthConnectData")
            dashboard.viewModel.syncGoogleFitSteps2(steps.toInt());
        }

        // A null reading falls back to 0 floors before being recorded as FLOORS.
        val floors = healthConnectData?.floorsData ?: 0
        if (!dashboard.viewModel.hasGroupsPastFreePeriod() || PaywallState.isPaywallLoaded) {
            Logger.log("syncUserRecordedData: HealthConnectData  steps: $healthConnectData")
            val floorCount = floors.toInt()
            Logger.tag(dashboard.viewModel.logTag).log("syncFloors(), Floors: $floorCount")
            dashboard.viewModel.recordData2(floorCount, MetricType.FLOORS)
        }

        // Calories use a different gate from steps and floors: the selected group's free days
        // rather than whether any group is past its free period.
        if (dashboard.viewModel.isWithinFreeDays(dashboard.viewModel.selectedGroup)
            || PaywallState.isPaywallLoaded
        ) {
            // Math.rint rounds to the nearest integer with ties to even, so 12.5 shows as 12 and
            // 13.5 as 14; a null reading shows 0.
            val caloriesText = "${Math.rint(healthConnectData?.caloriesData ?: 0.0)
                .toInt()} ${activityView.getString(R.string.calories_initial)}"
            dashboard.binding?.centerTitleText?.text = caloriesText
        } else {
            // Outside the free days with no paywall loaded, the title keeps its old text and the
            // popup is marked as shown.
            dashboard.savePopupShown(true)
        }
    }
}
