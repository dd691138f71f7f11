/*
 * Holds a non-null token string and integer exp, and implements Java Serializable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2
import java.io.Serializable

@Keep
data class Token(
    @b_2("token")
    val token: String,
    @b_2("exp")
    val exp: Int
) : Serializable
