/*
 * Holds the user data returned by the avatar update and by the details update.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import com.pelmevio.remote.model.common.UserData

/**
 * A plain class rather than a data class, so equality is by reference and no copy() is generated.
 */
@Keep
class CombinedUpdateProfileResponse(
    val updatedUserAvatarResponse: UserData,
    val updatedUserDetailsResponse: UserData,
)
