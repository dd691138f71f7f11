/*
 * Logs a step count and posts it as a STEPS record for the stored id, subscribed on IO; a null id
 * throws when invoked.
 */
package app.dashboard

import nq.Logger
import rx.subscribeOnIo
import app.steps.MetricType

internal class StepsRecordRequest(
    private val presenter: DashboardPresenter,
    private val id: Int?
) : Function1<Int, Any> {
    override fun invoke(steps: Int): Any {
        Logger.log("FitbitSync $steps")
        return presenter.interactor.postRecord(
            id!!, steps, MetricType.STEPS
        ).subscribeOnIo()
    }
}
