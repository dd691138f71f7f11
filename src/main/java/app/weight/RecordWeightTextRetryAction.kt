/*
 * Retry step that sends the same addRecord request as RecordWeightTextAction: type weight, the
 * weight string and the optional userId.
 */
package app.weight

import com.pelmevio.remote.model.request.RecordRequest

class RecordWeightTextRetryAction(val presenter: WeightPresenter, val recordId: Int, val weight: String, val userId: String?) : (Unit) -> Any {
    override fun invoke(p1: Unit): Any {
        return presenter.interactor.authorizedService.addRecord(recordId, RecordRequest("weight", weight, userId))
    }

}
