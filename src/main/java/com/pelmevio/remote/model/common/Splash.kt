/*
 * Describes a splash setup by its Android package and iOS bundle, with a nullable list of
 * SplashItems.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import ik.b_2

@Keep
data class Splash(
    @b_2("android_package") val androidPackage: String?,
    @b_2("ios_bundle") val iosBundle: String?,
    @b_2("items") val items: List<SplashItems>?,
)
