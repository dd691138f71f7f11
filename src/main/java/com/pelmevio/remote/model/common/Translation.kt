/*
 * Holds optional language and text strings and implements Java Serializable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import java.io.Serializable
import ik.b_2

@Keep
data class Translation(
    @b_2("language")
    val language: String?,
    @b_2("text")
    val text: String?
) : Serializable
