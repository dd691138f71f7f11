/*
 * Handles Facebook login results for SocialSignUpActivity. On success it builds a
 * SocialLoginRequest from the returned token, profile fields and onboarding answers, and passes it
 * to the activity's presenter. On success, cancel and failure alike, FacebookLoginHelper.logOut is
 * called whenever the activity has a socialLoginHelper.
 */
package pelmevio.auth

import app.facebook.FacebookLoginHelper
import app.ui.util.convertOnBoardingResults
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingJsonRequest
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.socialLogin.SocialLoginResponse
import java.util.Locale

/**
 * Facebook login callback Handler.
 */
class FacebookLoginCallback(private val activity: SocialSignUpActivity) : FacebookLoginHelper.LoginCallback {
    override fun onSuccess(loginResponse: SocialLoginResponse) {
        // Logout happens before the request is built; the token used below is read from
        // loginResponse.
        if (activity.socialLoginHelper != null) {
            FacebookLoginHelper.logOut()
        }
        // Without an access token nothing is sent and the view gets no error.
        loginResponse.accessToken?.let {
            val request = SocialLoginRequest(
                it,
                "Facebook".lowercase(Locale.getDefault()),
                loginResponse.imageUrl,
                loginResponse.birthDate,
                loginResponse.gender,
                OnBoardingJsonRequest(
                    activity.onBoardingResults?.let { results ->
                        convertOnBoardingResults(results)
                    }
                ))
            nq.a_2.c("handleSignedInAccount onSuccess: Request: ${request.provider}")
            activity.presenter.handleSocialLogin(activity, request)
        }
    }

    override fun onCancel() {
        nq.a_2.b("handleSignedInAccount onCancel: facebook login")
        if (activity.socialLoginHelper != null) {
            FacebookLoginHelper.logOut()
        }
    }

    override fun onFailure(error: String) {
        nq.a_2.b("handleSignedInAccount onFailure: $error")
        if (activity.socialLoginHelper != null) {
            FacebookLoginHelper.logOut()
        }
    }
}
