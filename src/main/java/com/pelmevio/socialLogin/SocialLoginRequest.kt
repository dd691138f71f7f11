/*
 * Social login request body. JsonName maps fields to snake_case keys, onboarding answers default
 * to null, and @Keep keeps the class from being stripped by the shrinker.
 */
package com.pelmevio.socialLogin

import androidx.annotation.Keep
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingJsonRequest
import jsonannotations.JsonName
import java.io.Serializable

@Keep
data class SocialLoginRequest(
    @JsonName("access_token") val accessToken: String?,
    val provider: String,
    @JsonName("profile_url")val profileUrl: String?,
    @JsonName("birth_date")val birthDate: String?,
    @JsonName("gender")val gender: String?,
    @JsonName("onboarding_json")val onBoardingJsonRequest: OnBoardingJsonRequest? = null) : Serializable
