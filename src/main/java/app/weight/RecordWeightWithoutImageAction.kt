/*
 * Step that takes an EmptyResponse and calls sendGroupChatMessage for recordId with no photo part,
 * returning the result as Any.
 */
package app.weight

import app.remote.response.EmptyResponse

class RecordWeightWithoutImageAction(
        val presenter: WeightPresenter,
        val recordId: Int
) : (EmptyResponse) -> Any {

    override fun invoke(p1: EmptyResponse): Any {
        return presenter.interactor.authorizedService.sendGroupChatMessage(recordId, null, "chat_weight_record_stood_weight")
    }
}
