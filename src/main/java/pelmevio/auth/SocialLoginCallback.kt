/*
 * Handles Google sign-in results for SocialSignUpActivity. On success it turns the returned token,
 * provider and profile fields plus any onboarding answers into a SocialLoginRequest and hands it
 * to the activity's presenter. On failure it signs out through the activity's googleSignInHelper,
 * if one exists.
 */
package pelmevio.auth

import app.socialauth.GoogleSignInHelper
import app.ui.util.convertOnBoardingResults
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingJsonRequest
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.socialLogin.SocialLoginRequest
import com.pelmevio.socialLogin.SocialLoginResponse

class SocialLoginCallback(private val activity: SocialSignUpActivity) : GoogleSignInHelper.SignInCallback {
    override fun onSuccess(loginResponse: SocialLoginResponse) {
        // Only whether a token exists is written out, never the token itself.
        nq.a_2.c("handleSignedInAccount onSuccess: AccessToken: ${if (loginResponse.accessToken != null) "<redacted>" else "null"}")
        // A null token ends the flow silently, with no request and no message to the view.
        loginResponse.accessToken?.let {
            val request = SocialLoginRequest(
                it,
                loginResponse.provider,
                loginResponse.imageUrl,
                loginResponse.birthDate,
                loginResponse.gender,
                OnBoardingJsonRequest(
                    activity.onBoardingResults?.let { results ->
                        convertOnBoardingResults(results)
                    }
                ))
            nq.a_2.c("handleSignedInAccount onSuccess: Request: ${request.provider}")
            nq.a_2.c("caller success")
            activity.presenter.handleSocialLogin(activity, request)
        }
    }

    override fun onFailure(error: String) {
        nq.a_2.c("caller failed")
        nq.a_2.b("handleSignedInAccount onFailure: $error")
        // Sign-out is skipped when the activity has no googleSignInHelper.
        activity.googleSignInHelper?.signOut()
    }
}
