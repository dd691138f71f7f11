/*
 * Describes a partner app by its Android package and iOS bundle, with a nullable list of sources
 * to show.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class PartnerMessage(
    @b_2("android_package") val androidPackage: String?,
    @b_2("ios_bundle") val iosBundle: String?,
    @b_2("sources_to_show") val sourcesToShow: List<SourceToShow>?,
)
