/*
 * Serializable holder for a social login result, where every user field except provider is
 * nullable.
 */
package com.pelmevio.socialLogin

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocialLoginResponse(
    val accessToken: String?,
    val provider: String,
    val email: String?,
    val name: String?,
    val userId: String?,
    val imageUrl: String?,
    val birthDate: String?,
    val gender: String?,
): Serializable
