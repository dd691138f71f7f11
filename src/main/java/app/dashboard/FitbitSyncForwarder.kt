/*
 * Completes a wrapped RxJava SingleEmitter with a pair of a record list and a string, after
 * passing the pair to nq.a_2 under "History Sync Api".
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import kotlin.jvm.internal.Lambda

internal class FitbitSyncForwarder(healthConnectCallback: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>>) : Lambda<Any>(1),
    (Any?) -> Any {

    private val listener: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>> = healthConnectCallback

    override fun invoke(p: Any?): Any {
        val records = p as Pair<List<RecordRequestItem>, String>?
        if (records != null) {
            nq.a_2.d("History Sync Api").a("glasses sync record fitbit $records")
            listener.onSuccess(records)
        }
        return Unit
    }
}
