/*
 * Returns a BaseResponse's data as a nullable DashboardResponse. Null data comes back as null,
 * while data of another type throws.
 */
package app.dashboard

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.DashboardResponse
import kotlin.jvm.internal.Lambda

internal object ExtractDashboard : Lambda<Any?>(1),
    (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val arg = (p as BaseResponse<*>).data
        return arg as DashboardResponse?
    }
}
