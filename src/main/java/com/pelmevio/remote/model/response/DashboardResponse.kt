/*
 * Groups the dashboard sections (messages, weight, records, badges, graph and steps) with a
 * loser-message flag, and derives lossPercent from the weight section: initial 80 and current 76
 * give (76 − 80) / 80 × 100 = −5, so a loss reads negative and a gain reads positive.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import com.pelmevio.charts.Steps
import com.pelmevio.remote.model.common.BadgesInfo
import com.pelmevio.remote.model.common.Graph
import com.pelmevio.remote.model.common.MotivationMessage
import com.pelmevio.remote.model.common.Records
import com.pelmevio.remote.model.common.WeightInfo
import json.JsonName
import java.io.Serializable

/**
 * Java serialization of this class needs every nested section type to be serializable too.
 */
@Keep
data class DashboardResponse(
    @JsonName("messages") val motivationMessage: MotivationMessage,
    @JsonName("weight") val weightInfo: WeightInfo,
    @JsonName("records") val records: Records,
    @JsonName("badges") val badgesInfo: BadgesInfo,
    @JsonName("graph") val graph: Graph,
    @JsonName("steps") val stepsInfo: Steps,
    @JsonName("loserMessage") val loserMessage: Boolean,
) : Serializable {
    // Weight change relative to the initial weight, in percent
    val lossPercent: Float
        get() = (weightInfo.current - weightInfo.initial) / weightInfo.initial * 100
}
