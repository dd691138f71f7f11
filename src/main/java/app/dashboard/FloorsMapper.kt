/*
 * For the given index, passes the string and the record items to the presenter interactor's
 * recordSevenDays with MetricType.FLOORS, then returns that result run through hm.w_2.m0.
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import app.steps.MetricType

class FloorsMapper(private val presenter: DashboardPresenter, private val index: Int) :
    Function1<Pair<List<RecordRequestItem>, String>, Any?> {
    override fun invoke(data: Pair<List<RecordRequestItem>, String>): Any? {
        val result = presenter.interactor.recordSevenDays(
            index,
            data.second,
            MetricType.FLOORS,
            data.first)
        return hm.w_2.m0(result)
    }
}
