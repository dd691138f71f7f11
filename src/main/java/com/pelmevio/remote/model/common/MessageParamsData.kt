/*
 * Bundles a message's text, the message it replies to, and its reaction lists; every field is
 * nullable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import java.util.ArrayList

@Keep data class MessageParamsData(
    var message: String?,
    var repliedTo: ChatMessage?,
    var expressions: ArrayList<UserReactionData>?,
    var expressionsCount: ArrayList<UserReactionCountData>?,
)
