/*
 * Pairs two LanguagesText values for the annual and monthly billing fields.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class ModelScreen(
    val billedAnnually1: LanguagesText,
    val billedMonthly1: LanguagesText
)
