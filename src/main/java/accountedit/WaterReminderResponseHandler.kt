/*
 * Passes a saved water reminder's response straight to the presenter's view via
 * onWaterReminderSaved, as a plain function value.
 */
package accountedit

import com.pelmevio.remote.model.request.WaterReminderResponse

class WaterReminderResponseHandler(
    private val presenter: ProfilePresenter
) : (WaterReminderResponse) -> Unit {
    override fun invoke(response: WaterReminderResponse) {
        presenter.view.onWaterReminderSaved(response)
    }
}
