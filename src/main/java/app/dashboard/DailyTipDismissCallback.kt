/*
 * Runs when the daily tip dialog is dismissed, clearing healthBinding so a later image load can
 * show the dialog again.
 */
package app.dashboard

import nq.Logger

internal class DailyTipDismissCallback(
    private val dashboard: DashboardFragment
): () -> Unit {
    override fun invoke() {
        dashboard.healthBinding = null
        Logger.log("every3DayInFirst14Days called fromm loadImage")
    }
}
