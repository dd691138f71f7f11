/*
 * Merges a combined profile-update response into one UserData by copying the avatar response's
 * photo onto the user-details object and returning that object.
 */
package accountedit

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.CombinedUpdateProfileResponse

internal object CombinedProfileMapper {
    operator fun invoke(response: CombinedUpdateProfileResponse): UserData {
        return response.updatedUserDetailsResponse.apply {
            photo = response.updatedUserAvatarResponse.photo
        }
    }
}
