/*
 * Holds a user id and an integer status as nullable fields, each annotated with b_2.
 */
package com.pelmevio.screens.peltedor

import androidx.annotation.Keep
import ik.b_2
import java.io.Serializable

@Keep
data class ConnectionFollowUnfollowRequest(
        @b_2("userId")
        val userId: String?,
        @b_2("status")
        val status: Int?,
) : Serializable
