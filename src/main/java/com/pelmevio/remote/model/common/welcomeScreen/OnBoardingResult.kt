/*
 * Serializable pairing of one question with its list of answer strings.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OnBoardingResult(
    val answers: List<String>,
    val question: String
):Serializable
