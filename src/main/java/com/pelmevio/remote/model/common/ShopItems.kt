/*
 * Groups a non-null list of ShopItem entries under a gender string.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class ShopItems(
    @b_2("gender") val gender: String,
    @b_2("content") val content: List<ShopItem>,
)
