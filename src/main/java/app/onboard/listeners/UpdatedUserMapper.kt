/*
 * Merges a combined update response: it takes the profile user, overwrites its photo with the
 * avatar upload's photo, and returns that same object.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.CombinedUpdateProfileResponse

object UpdatedUserMapper : (CombinedUpdateProfileResponse) -> UserData {
    override fun invoke(response: CombinedUpdateProfileResponse): UserData {
        val user = response.updatedUserDetailsResponse
        val photo = response.updatedUserAvatarResponse.photo
        user.photo = photo
        return user
    }
}
