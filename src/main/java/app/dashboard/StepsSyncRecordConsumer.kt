package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem

/**
 * Hands the Fitbit steps records of the last days to the sync Single's emitter.
 */
internal open class StepsSyncRecordConsumer @JvmOverloads constructor(
    private val listener: io.reactivex.SingleEmitter<Pair<List<RecordRequestItem>, String>>,
    private val metric: String = "steps"
) : (Pair<List<RecordRequestItem>, String>?) -> Unit {
    override fun invoke(records: Pair<List<RecordRequestItem>, String>?) {
        // A failed fetch reports null, which is skipped.
        if (records != null) {
            nq.a_2.d("History Sync Api").a("$metric sync record fitbit $records")
            listener.onSuccess(records)
        }
    }
}
