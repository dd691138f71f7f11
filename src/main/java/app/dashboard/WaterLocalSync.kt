/*
 * Takes a pair of a record list and a string. It returns hm.w_2.m0 applied to the interactor's
 * recordSevenDays call for userId with MetricType.WATER, passing the string before the list.
 */
package app.dashboard

import app.steps.MetricType
import com.pelmevio.remote.model.request.RecordRequestItem
import kotlin.jvm.internal.Lambda

internal class WaterLocalSync(
    private val presenter: DashboardPresenter,
    private val userId: Int
) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        // A null argument throws here, before recordSevenDays runs.
        val records = p as Pair<List<RecordRequestItem>, String>
        return hm.w_2.m0(
            presenter
                .interactor
                .recordSevenDays(
                    userId,
                    records.second,
                    MetricType.WATER,
                    records.first
                )
        )
    }
}
