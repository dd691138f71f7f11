/*
 * Wraps a single token string, annotated with the key fcm_token.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class PNSubscribeUnsubscribeRequest(
    @JsonKey("fcm_token") val fcmToken: String
)
