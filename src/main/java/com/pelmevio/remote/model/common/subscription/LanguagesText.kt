/*
 * Holds one text as six non-null Strings, one per language field.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class LanguagesText(
    val de: String,
    val en: String,
    val es: String,
    val fr: String,
    val he: String,
    val zh: String
)
