package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the floors of the last seven days from Health Connect and hands them to the callback.
 * The continuation is the one the coroutine builder passes; none is needed here.
 */
class ReadFloorDataCoroutine(
    private val presenter: DashboardPresenter,
    private val maxDataPoints: Int,
    private val callback: (Pair<List<RecordRequestItem>, String>) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(presenter.readFloorRecords(maxDataPoints))
    }
}
