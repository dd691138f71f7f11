/*
 * Carries only an email address, annotated with the key email.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class ResetPasswordRequest(
    @JsonKey("email") val email: String
)
