/*
 * Links a user id to that user's reaction, which may be null.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep

@Keep
data class UserReactionData(
    var userId: Int,
    var reaction: String?
)
