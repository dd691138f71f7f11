package app.callbacks2

import com.pelmevio.remote.model.request.RecordRequestItem

/**
 * Hands the records read from the fitness history on to the given forwarder.
 */
class FitbitApiClient(private val forwarder: (Any?) -> Any?) : (Pair<List<RecordRequestItem>, String>?) -> Unit {
    override fun invoke(records: Pair<List<RecordRequestItem>, String>?) {
        forwarder(records)
    }
}
