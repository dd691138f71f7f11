/*
 * Groups welcome screens by language, where only zh is non-nullable and carries the field name
 * zh-CN.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Translations(
    val de: Screens?,
    val en: Screens?,
    val es: Screens?,
    val fr: Screens?,
    val he: Screens?,
    @JsonFieldName("zh-CN")
    val zh: Screens
)
