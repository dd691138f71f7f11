/*
 * Selects the received GroupData in the fragment's viewModel with the flag true, then sends a
 * Fitbit success message. A null argument throws at the cast.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData
import kotlin.jvm.internal.Lambda

internal class SyncGroupSuccess(private val fragment: DashboardFragment) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        fragment.viewModel.selectGroup(p as GroupData, true)
        nq.a_2.d("History Sync Api").a("sync record api success call back fitbit")
        return Unit
    }
}
