/*
 * Pairs a reaction value with its count; both fields stay mutable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep

@Keep
data class UserReactionCountData(
    var count: Int,
    var reaction: String?
)
