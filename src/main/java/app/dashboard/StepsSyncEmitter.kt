package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import io.reactivex.SingleEmitter
import nq.Logger

class StepsSyncEmitter(
    private val emitter: SingleEmitter<Pair<List<RecordRequestItem>?, String>>
) : Function1<Pair<List<RecordRequestItem>?, String>, Unit> {
    override fun
        invoke(start: Pair<List<RecordRequestItem>?, String>) {
        // Logs only when the record list is present. A null list is still emitted as the
        // result.
        if (start.first != null) {
            Logger.tag("History Sync Api").log("steps sync record health connect $start")
        }
        emitter.onSuccess(start)
    }
}
