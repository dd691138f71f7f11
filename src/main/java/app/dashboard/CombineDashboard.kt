/*
 * Builds a CombinedDashboardResponse from two results. The first argument must be the
 * DashboardResponse and the second the UserData. The constructor takes them in the reverse order.
 */
package app.dashboard

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.CombinedDashboardResponse
import com.pelmevio.remote.model.response.DashboardResponse
import kotlin.jvm.internal.Lambda

internal object CombineDashboard : Lambda<Any>(2),
    (Any?, Any?) -> Any {

    override fun invoke(a: Any?, b: Any?): Any {
        return CombinedDashboardResponse(b as UserData, a as DashboardResponse)
    }
}
