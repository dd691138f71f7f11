/*
 * Top-level welcome payload holding the per-language screen translations.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep

@Keep
data class WelcomeData(
    val translations: Translations
)
