/*
 * Receives the Facebook login result for the sign-up screen. When a token is present, it turns the
 * result into a SocialLoginRequest for the screen's presenter.
 */
package auth

import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.socialLogin.SocialLoginResponse
import app.facebook.FacebookLoginHelper

class SocialLoginCallback(private val activity: SignUpActivity) :
    FacebookLoginHelper.LoginCallback {
    override fun onSuccess(response: SocialLoginResponse) {
        // TermsClickListener sets this delegate before calling logIn. When it is set, the Facebook
        // session is logged out before the sign-up request is sent.
        if (activity.activityResultDelegate != null) {
            FacebookLoginHelper.logOut()
        }
        val accessToken = response.accessToken
        // Without an access token, no sign-up request is sent.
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

    override fun onCancel() {

    }

    override fun onFailure(message: String) {

    }
}
