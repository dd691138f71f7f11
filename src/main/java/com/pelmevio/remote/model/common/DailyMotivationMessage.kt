/*
 * One motivation message: an optional link and a non-null list of translations, both read from
 * same-named JSON keys.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class DailyMotivationMessage(
    @SerializedName("link")
    val link: String?,
    @SerializedName("translations")
    val translations: List<Translation>
) : Serializable
