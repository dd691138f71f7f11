/*
 * Holds a new password and a code; the Kotlin property code is annotated with the key resetCode.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class ChangePasswordRequest(
    @JsonKey("password") val password: String,
    @JsonKey("resetCode") val code: String
)
