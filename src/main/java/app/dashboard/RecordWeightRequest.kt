/*
 * Ignores its argument and returns the addRecord call made for userId through the presenter's
 * interactor and its authorizedService. The record is built from the type "weight", the stored
 * weight string and the date field.
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequest
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class RecordWeightRequest(
    private val presenter: DashboardPresenter,
    private val userId: Int,
    private val weight: String
) : Lambda<Any>(1),
    (Any?) -> Any {

    /**
     * Never assigned, so every RecordRequest built here carries a null date.
     */
    private val date: String? = null

    override fun invoke(p: Any?): Any {
        return presenter
            .interactor
            .authorizedService
            .addRecord(
                userId,
                RecordRequest(
                    "WEIGHT".lowercase(Locale.ROOT),
                    weight,
                    date
                )
            )
    }
}
