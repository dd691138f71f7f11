/*
 * Passes the success result to nq.a_2.a, reloads the dashboard with both flags false, then
 * refreshes the group dashboard, in that order.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal class RecordWeightSuccess(private val presenter: DashboardPresenter) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        nq.a_2.a("recordWeight: success " + (p as hk.r_2))
        presenter.loadDashboard(false, false)
        presenter.refreshGroupDashboard()
        return Unit
    }
}
