/*
 * Holds two text messages, one for underweight and one for overweight; the class is Serializable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2
import java.io.Serializable

@Keep
data class MotivationMessage(
    @b_2("underweight") val underweight: String,
    @b_2("overweight") val overweight: String
) : Serializable
