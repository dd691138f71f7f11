/*
 * Turns a glasses count into a WATER record post for the stored id, subscribed on IO; a null id
 * throws when invoked.
 */
package app.dashboard

import rx.subscribeOnIo
import app.steps.MetricType

internal class GlassesRecordRequest(
    private val presenter: DashboardPresenter,
    private val id: Int?
) : Function1<Int, Any> {
    override fun invoke(glasses: Int): Any =
        presenter.interactor.postRecord(
            id!!, glasses, MetricType.WATER
        ).subscribeOnIo()
}
