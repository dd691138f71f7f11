/*
 * Describes a shop by its Android package and iOS bundle, with nullable source strings and groups
 * of ShopItems, each holding ShopItem entries.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class Shop(
    @b_2("android_package") val androidPackage: String?,
    @b_2("ios_bundle") val iosBundle: String?,
    @b_2("sources") val sources: List<String>?,
    @b_2("items") val items: List<ShopItems>?,
)
