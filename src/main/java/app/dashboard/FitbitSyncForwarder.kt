package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import kotlin.jvm.internal.Lambda

internal class FitbitSyncForwarder(healthConnectCallback: gn.a_2.a_3<Pair<List<RecordRequestItem>, String>>) : Lambda<Any>(1),
    (Any?) -> Any {

    private val listener: rm.x_2<Pair<List<RecordRequestItem>, String>> = healthConnectCallback

    override fun invoke(p: Any?): Any {
        // A null pair is skipped, with no log and no listener call.
        val records = p as Pair<List<RecordRequestItem>, String>?
        if (records != null) {
            nq.a_2.d("History Sync Api").a("glasses sync record fitbit $records")
            // Forwarding happens after logging, so the log comes first.
            listener.a(records)
        }
        return Unit
    }
}
