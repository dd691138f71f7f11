/*
 * Holds one splash entry as nullable language, logo and text strings.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class SplashItem(
    @b_2("language")
    val language: String?,
    @b_2("logo")
    val logo: String?,
    @b_2("text")
    val text: String?
)
