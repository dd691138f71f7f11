/*
 * Chart data read from JSON: separate x and y float lists alongside a list of GraphValues points.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Graph(
    @SerializedName("x")
    val x: List<Float>,
    @SerializedName("y")
    val y: List<Float>,
    @SerializedName("values")
    val values: List<GraphValues>
) : Serializable
