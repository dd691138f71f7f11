/*
 * Holds an email and password plus optional onboarding data, which defaults to null; only the
 * onboarding field carries a key annotation.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingJsonRequest

import serialization.JsonKey

@Keep
data class CredentialsRequest(
    val email: String,
    val password: String,
    @JsonKey("onboarding_json") val onBoardingJsonRequest: OnBoardingJsonRequest? = null
)
