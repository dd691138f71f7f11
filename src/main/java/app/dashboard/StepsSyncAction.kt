/*
 * Takes a pair of a record list and a string and passes it to nq.a_2.c under "FitbitSync". It
 * returns hm.w_2.m0 applied to recordSevenDays for userId with MetricType.STEPS, passing the
 * string second and the list last.
 */
package app.dashboard

import app.steps.MetricType
import com.pelmevio.remote.model.request.RecordRequestItem
import kotlin.jvm.internal.Lambda

internal class StepsSyncAction(
    private val presenter: DashboardPresenter,
    private val userId: Int
) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        // The non-null cast means a null pair throws before the message or the call.
        val batch = p as Pair<List<RecordRequestItem>, String>
        nq.a_2.c("FitbitSync $batch")
        return hm.w_2.m0(
            presenter
                .interactor
                .recordSevenDays(
                    userId,
                    batch.second,
                    MetricType.STEPS,
                    batch.first
                )
        )
    }
}
