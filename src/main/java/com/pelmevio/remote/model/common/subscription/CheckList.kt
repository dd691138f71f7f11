/*
 * Three localized texts; note the positional constructor order is one, three, two.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class CheckList(
    val one: LanguagesText,
    val three: LanguagesText,
    val two: LanguagesText
)
