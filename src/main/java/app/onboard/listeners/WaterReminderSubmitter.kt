/*
 * Function object that ignores its Unit input and builds the call sending its stored water
 * reminder request through the authorized API service.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.request.WaterReminderRequest
import com.pelmevio.remote.model.request.WaterReminderResponse
import io.reactivex.Single
import rx.applySchedulers

class WaterReminderSubmitter(
    val presenter: ProfilePresenter,
    val request: WaterReminderRequest
) : (Unit) -> Single<WaterReminderResponse> {
    override fun invoke(unit: Unit): Single<WaterReminderResponse> {
        val reminderRequester = presenter.interactor.authorizedService.updateWaterReminder(request)
        // The map and the success logging come after applySchedulers in the chain, so they run on
        // whatever threads it sets.
        val scheduledRequest = reminderRequester.applySchedulers()
        val reminderResponse = scheduledRequest.map(WaterReminderFromResponse)
        return reminderResponse.doOnSuccess(WaterReminderResponseLogger)
    }
}
