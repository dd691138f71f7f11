/*
 * Turns a floor count into a FLOORS record post for the stored id, subscribed on IO; a null id
 * throws when invoked.
 */
package app.dashboard

import rx.subscribeOnIo
import app.steps.MetricType

internal class FloorsRecordRequest(
    private val presenter: DashboardPresenter,
    private val id: Int?
) : Function1<Int, Any> {
    override fun invoke(floors: Int): Any =
        presenter.interactor.postRecord(
            id!!, floors, MetricType.FLOORS
        ).subscribeOnIo()
}
