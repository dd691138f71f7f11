/*
 * Step that takes Unit and calls addRecord for recordId with a RecordRequest of type weight, the
 * weight string and the optional userId.
 */
package app.weight

import com.pelmevio.remote.model.request.RecordRequest

class RecordWeightTextAction(val presenter: WeightPresenter, val recordId: Int, val weight: String, val userId: String?) : (Unit) -> Any {
    override fun invoke(p1: Unit): Any {
        return presenter.interactor.authorizedService.addRecord(recordId, RecordRequest("weight", weight, userId))
    }
}
