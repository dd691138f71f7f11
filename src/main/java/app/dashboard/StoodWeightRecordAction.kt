/*
 * Ignores its argument and returns the authorizedService's sendGroupChatMessage call for userId,
 * with null second and the key "chat_weight_record_stood_weight".
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal class StoodWeightRecordAction(
    private val presenter: DashboardPresenter,
    private val userId: Int
) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        return presenter
            .interactor
            .authorizedService
            .sendGroupChatMessage(
                userId,
                null,
                "chat_weight_record_stood_weight"
            )
    }
}
