/*
 * Forwards a Google sign-in result to the presenter as a social login request, or signs out of
 * Google on failure.
 */
package app.login

import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.socialLogin.SocialLoginResponse
import app.socialauth.GoogleSignInHelper
import nq.Logger

class GoogleLoginCallback(val activity: LoginActivity) : GoogleSignInHelper.SignInCallback {

    override fun onSuccess(response: SocialLoginResponse) {
        Logger.debug("handleSignedInAccount onSuccess: AccessToken received: ${response.accessToken != null}")
        // Only a result that carries an access token is sent; otherwise the success is dropped
        // after the debug log.
        if (response.accessToken != null) {
            // The provider comes from the response itself rather than a fixed name.
            val request = SocialLoginRequest(
                response.accessToken,
                response.provider,
                response.imageUrl,
                response.birthDate,
                response.gender
            )
            Logger.debug(
                "handleSignedInAccount onSuccess: Provider: " +
                        request.provider
            )
            activity.presenterLazy.value.loginWithSocial(activity, request)
        }
    }

    override fun onFailure(message: String) {
        Logger.error("handleSignedInAccount onFailure: $message")
        // signOut is skipped when the activity has no googleSignInHelper.
        activity.googleSignInHelper?.signOut()
    }
}
