/*
 * After a successful Google Fit record sync, logs it and passes the presenter's selected group to
 * onSuccess whatever the boolean value; a null selected group throws.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData
import nq.Logger

class SyncGroupOnSuccess(
    private val onSuccess: (GroupData) -> Unit,
    private val presenter: DashboardPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(googleFitSyncResponse: Boolean) {
        Logger.tag("History Sync Api").log("sync record api success for the google fit")
        onSuccess(presenter.selectedGroup!!)
    }
}
