/*
 * Holds the fields for sending a message; only type is required, and the others default to null.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep

@Keep
data class SendMessageData(
    var data: String? = null,
    var repliedTo: Long? = null,
    var type: Int,
    var id: Long? = null,
    var reaction: String? = null
)
