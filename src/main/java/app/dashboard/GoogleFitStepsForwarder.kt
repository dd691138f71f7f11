/*
 * Completes a wrapped RxJava SingleEmitter with a Google Fit steps pair of a record list and a
 * string, after passing the pair to nq.a_2.
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import kotlin.jvm.internal.Lambda

internal class GoogleFitStepsForwarder(healthConnectCallback: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>>) : Lambda<Any>(1),
    (Any?) -> Any {
    private val listener: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>> = healthConnectCallback

    override fun invoke(p: Any?): Any {
        // The cast is non-null, so a null argument throws here before the emitter is touched.
        val result = p as Pair<List<RecordRequestItem>, String>
        nq.a_2.d("History Sync Api").a("steps sync record google fit $result")
        listener.onSuccess(result)
        return Unit
    }
}
