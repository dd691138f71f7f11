/*
 * Drives Google sign-in and sign-out for an activity. getSignInClient builds options that ask for
 * the email and profile scopes, an ID token and a server auth code, and it stores the resulting
 * client. handleSignInResult reads the account from the result intent and fetches an OAuth access
 * token on a background thread. It then passes a SocialLoginResponse to the callback on the UI
 * thread. signOut reuses the stored client, so it does nothing unless getSignInClient was called
 * first with a non-null activity.
 */
package app.socialauth

import android.app.Activity
import android.content.Intent
import com.pelmevio.PelmeVioApp
import com.pelmevio.base.BaseActivity
import com.pelmevio.socialLogin.SocialLoginResponse
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import nq.Logger

class GoogleSignInHelper(
    private val activity: BaseActivity?, private val callback: SignInCallback
) {
    var client: GoogleSignInClient? = null
    val requestCode = 10001
    private val webClientId =
        "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    private val getEmail = "https://www.googleapis.com/auth/userinfo.email"
    private val getProfile = "https://www.googleapis.com/auth/userinfo.profile"

    fun getSignInClient(): GoogleSignInClient? {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes(Scope(getEmail))
                .requestScopes(Scope(getProfile)).requestIdToken(webClientId)
                .requestServerAuthCode(webClientId).requestId().requestEmail()
                .requestProfile().build()
        // With a null activity, no client is created and the client field stays null.
        client = when (activity) {
            null -> null
            else -> GoogleSignIn.getClient(activity, gso)
        }
        Logger.log("handleSignedInAccount: mGoogleSignInClient : $client ")
        return client
    }

    fun handleSignInResult(activity: Activity, it: Intent?) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(it)
            // getResult throws ApiException when sign-in failed. The catch below turns that into
            // onFailure with the exception's message, and no thread is started.
            val account = task.getResult(ApiException::class.java)
            Logger.log("handleSignedInAccount account: isSuccessful $account")
            Logger.log("handleSignedInAccount: id: ${account.id} \nemail: ${account.email} \nFirstName: ${account.givenName} \nLastName: ${account.familyName}" + "\n photoUrl: ${account.photoUrl}")
            // The token scope is "oauth2:" followed by the two scopes, separated by a space.
            val SCOPE = "oauth2:$getEmail $getProfile"
            // GoogleAuthUtil.getToken blocks on network work, so it must run off the main thread.
            val thread = Thread {
                val appContext = PelmeVioApp.instance
                val accessToken = GoogleAuthUtil.getToken(appContext, account.account, SCOPE)
                Logger.log("handleSignedInAccount account: AccessToken received")
                // The provider is "google", and the display name joins the given and family names
                // with a space.
                val response = SocialLoginResponse(accessToken,
                    "Google".lowercase(),
                    account.email,
                    "${account.givenName} ${account.familyName}",
                    account.id,
                    "${account.photoUrl}",
                    null,
                    null)
                // The result is sent back on the activity's UI thread, since it was produced on
                // the worker thread.
                activity.runOnUiThread { callback.onSuccess(response) }
            }
            thread.start()
        } catch (e: ApiException) {
            Logger.log("handleSignedInAccount: exception $e")
            e.printStackTrace()
            callback.onFailure("${e.message}")
        }
    }

    interface SignInCallback {
        fun onSuccess(response: SocialLoginResponse)
        fun onFailure(message: String)
    }

    //To sign out
    fun signOut() {
        Logger.log("handleSignedInAccount: signOutFromGoogle : $client userSignIn: " + (GoogleSignIn.getLastSignedInAccount(
            activity) != null))
        // Sign-out happens only when an account is still signed in and both the client and the
        // activity exist.
        if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
            val client = client
            if (client != null && activity != null) {
                // The completion listener is empty, so the sign-out result is not checked.
                client.signOut()?.addOnCompleteListener(activity) { }
            }
        }
    }
}
