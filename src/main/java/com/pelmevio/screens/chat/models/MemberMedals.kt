/*
 * Pairs a member's name with an integer total, read from JSON keys "name" and "total".
 */
package com.pelmevio.screens.chat.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class MemberMedals(
    @JsonName("name")
    val name: String,
    @JsonName("total")
    val total: Int
)
