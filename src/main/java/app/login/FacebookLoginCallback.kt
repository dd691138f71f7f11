/*
 * Forwards a Facebook login result to the presenter as a social login request. On success with an
 * access token, it builds the request and calls loginWithSocial. On cancel or failure, it only
 * logs.
 */
package app.login

import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.socialLogin.SocialLoginResponse
import app.facebook.FacebookLoginHelper
import java.util.Locale
import nq.Logger

class FacebookLoginCallback(val activity: LoginActivity) : FacebookLoginHelper.LoginCallback {

    override fun onSuccess(response: SocialLoginResponse) {
        // Logs out of Facebook whenever the activity's socialAuthHandler is set, even on success,
        // before the token is forwarded.
        if (activity.socialAuthHandler != null) {
            FacebookLoginHelper.logOut()
        }

        // Without an access token nothing is sent and no message is shown.
        if (response.accessToken != null) {
            // The provider is the fixed name lowercased with the default locale, giving
            // "facebook", unlike the Google callback, which takes it from the response.
            val request = SocialLoginRequest(
                response.accessToken,
                "Facebook".lowercase(Locale.getDefault()),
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

    override fun onCancel() {
        Logger.error("handleSignedInAccount onCancel: facebook login")
        if (activity.socialAuthHandler != null) {
            FacebookLoginHelper.logOut()
        }
    }

    override fun onFailure(message: String) {
        Logger.error("handleSignedInAccount onFailure: $message")
        if (activity.socialAuthHandler != null) {
            FacebookLoginHelper.logOut()
        }
    }
}
