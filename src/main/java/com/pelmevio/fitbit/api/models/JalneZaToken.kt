/*
 * Holds the access and refresh tokens, expiresIn as an Int, and userId and scope as strings.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class JalneZaToken(
    @field:b_2("access_token") val token: String,
    @field:b_2("refresh_token") val refreshToken: String,
    @field:b_2("expires_in") val expiresIn: Int,
    @field:b_2("user_id") val userId: String,
    @field:b_2("scope") val scope: String
)
