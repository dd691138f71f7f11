/*
 * Turns a pair of step records and a date string into a seven-day STEPS post for the fixed id,
 * subscribed on IO.
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import rx.subscribeOnIo
import app.steps.MetricType

internal class StepsRecordMapper(
    private val presenter: DashboardPresenter,
    private val id: Int
) : Function1<Pair<List<RecordRequestItem>?, String>, Any> {
    override fun invoke(resourceRecordResponse: Pair<List<RecordRequestItem>?, String>): Any {
       // The pair's second value is the record date and its first the record list, which must be
       // non-null or the call throws.
       return presenter.interactor.recordSevenDays(
           id,
           resourceRecordResponse.second,
           MetricType.STEPS,
           resourceRecordResponse.first!!
       ).subscribeOnIo()
    }
}
