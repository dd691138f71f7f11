/*
 * Serializable request carrying a nullable list of string-to-string maps as its result.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OnBoardingJsonRequest(
    val result: List<Map<String,String>>?
):Serializable
