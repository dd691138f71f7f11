/*
 * Holds five Float weight values as one immutable record that implements java.io.Serializable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep

import json.FieldName

import java.io.Serializable

@Keep
data class WeightInfo(
    @field:FieldName("final")
    val final: Float,
    @field:FieldName("current")
    val current: Float,
    @field:FieldName("initial")
    val initial: Float,
    @field:FieldName("target")
    val target: Float,
    @field:FieldName("prevTarget")
    val prevTarget: Float
) : Serializable
