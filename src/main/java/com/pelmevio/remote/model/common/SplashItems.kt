/*
 * Pairs a required list of splash entries with optional source strings.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class SplashItems(
    @b_2("sources")
    val sources: List<String>?,
    @b_2("content")
    val content: List<SplashItem>,
)
