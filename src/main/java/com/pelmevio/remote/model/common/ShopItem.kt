/*
 * One shop entry with a language, image, link and text, each of them nullable.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class ShopItem(
    @b_2("language") val language: String?,
    @b_2("image") val image: String?,
    @b_2("link") val link: String?,
    @b_2("text") val text: String?,
)
