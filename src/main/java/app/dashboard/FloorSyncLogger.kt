/*
 * When the pair's record list is non-null, hands a message built from the pair to nq.a_2, then
 * emits that same pair as the wrapped single emitter's success value.
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem

class FloorSyncLogger(private val callback: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>>) :
    Function1<Pair<List<RecordRequestItem>, String>, Unit> {
    override fun invoke(data: Pair<List<RecordRequestItem>, String>): Unit {
        if (data.first != null) {
            nq.a_2.d("History Sync Api").a("floor sync record health connect $data")
            callback.onSuccess(data)
        }
        return Unit
    }
}
