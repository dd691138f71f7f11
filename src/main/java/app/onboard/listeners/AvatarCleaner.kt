/*
 * Function object that runs compressImage on the request's avatar file when one is set, then
 * returns that same request object.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import app.ui.util.compressImage

class AvatarCleaner(val request: UpdateUserProfileRequest) : (Unit) -> UpdateUserProfileRequest {
    override fun invoke(unit: Unit): UpdateUserProfileRequest {
        val userAvatar = request.userAvatar
        if(userAvatar != null) {
            compressImage(userAvatar)
        }
        return request
    }
}
