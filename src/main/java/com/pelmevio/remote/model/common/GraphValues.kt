/*
 * One chart point with float x and y coordinates, plus a recordId string that may be null.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class GraphValues(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float,
    @SerializedName("recordId")
    val recordId: String?
) : Serializable
