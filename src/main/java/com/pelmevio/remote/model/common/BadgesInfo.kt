/*
 * Four integer counts (floors, water, steps, weight) read from same-named JSON keys; @Keep keeps
 * them intact when code is shrunk.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BadgesInfo(
    @SerializedName("floors")
    val floors: Int,
    @SerializedName("water")
    val water: Int,
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("weight")
    val weight:Int
) : Serializable
