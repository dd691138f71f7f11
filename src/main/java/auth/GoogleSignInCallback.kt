/*
 * Receives the Google sign-in result for the sign-up screen. On success with a token it builds a
 * SocialLoginRequest and passes it to the screen's presenter. On failure it logs and signs out
 * through the screen's auth helper.
 */
package auth

import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.socialLogin.SocialLoginResponse
import nq.Logger
import app.socialauth.GoogleSignInHelper

class GoogleSignInCallback(private val activity: SignUpActivity) :
    GoogleSignInHelper.SignInCallback {

    override fun onSuccess(response: SocialLoginResponse) {
        val accessToken = response.accessToken
        Logger.info("handleSignedInAccount onSuccess")
        // A response without an access token is only logged, and no sign-up request is sent.
        if (accessToken != null) {
            val request = SocialLoginRequest(
                accessToken, response.provider,
                response.imageUrl,
                response.birthDate,
                response.gender
            )
            activity.presenter.signUp(activity, request)
        }
    }

    override fun onFailure(error: String) {
        Logger.error("handleSignedInAccount onFailure: $error")
        // authHelper may be null here; the ?. call then skips the sign-out.
        activity.authHelper?.signOut()
    }
}
