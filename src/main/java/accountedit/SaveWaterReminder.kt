/*
 * Sends the reminder request through the interactor's authorized service on the io scheduler,
 * passes the reply through WaterReminderMapper and WaterReminderLogger, and yields a Single of
 * WaterReminderResponse.
 */
package accountedit

import com.pelmevio.remote.model.request.WaterReminderRequest
import com.pelmevio.remote.model.request.WaterReminderResponse
import io.reactivex.Single
import rx.RxUtils

class SaveWaterReminder(
    private val presenter: ProfilePresenter,
    private val request: WaterReminderRequest
) : (Unit) -> Single<WaterReminderResponse> {
    override fun invoke(unit: Unit): Single<WaterReminderResponse> {
        return RxUtils.subscribeOnIo(presenter.interactor.authorizedService.updateWaterReminder(request))
            .map { WaterReminderMapper(it) }
            .doOnSuccess { WaterReminderLogger(it) }
    }
}
