/*
 * Pairs a nullable list of sources with positive, neutral and negative DailyMotivationMessage
 * lists, each also nullable; PartnerMessage holds a list of these.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class SourceToShow(
    @b_2("sources") val sources: List<String>?,
    @b_2("positive_messages") val positiveMessages: List<DailyMotivationMessage>?,
    @b_2("neutral_messages") val neutralMessages: List<DailyMotivationMessage>?,
    @b_2("negative_messages") val negativeMessages: List<DailyMotivationMessage>?,
)
