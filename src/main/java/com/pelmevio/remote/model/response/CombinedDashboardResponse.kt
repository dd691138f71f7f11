/*
 * Pairs the current user with the dashboard data so both travel together.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import com.pelmevio.remote.model.common.UserData

@Keep
data class CombinedDashboardResponse(
    val user: UserData,
    val dashboardResponse: DashboardResponse,
)
