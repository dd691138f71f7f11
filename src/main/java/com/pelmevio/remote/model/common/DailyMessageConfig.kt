/*
 * For one date string, groups optional positive, negative and neutral message lists, each beside
 * an index, plus a tips index. The lists default to null.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DailyMessageConfig(
    val date:String,
    val positiveMessageIndex: Int,
    val positiveMessages: List<DailyMotivationMessage>?=null,
    val negativeMessageIndex: Int,
    val negativeMessages: List<DailyMotivationMessage>?=null,
    val neutralMessageIndex: Int,
    val neutralMessages: List<DailyMotivationMessage>?=null,
    val tipsMessageIndex: Int
) : Serializable {
}
