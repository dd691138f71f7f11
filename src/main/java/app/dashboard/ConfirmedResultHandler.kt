/*
 * Forwards a true confirmation result to the dashboard's onConfirmed; a false result is ignored.
 */
package app.dashboard

internal class ConfirmedResultHandler(
    private val dashboard: DashboardFragment
): Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            dashboard.onConfirmed()
        }
    }
}
