/*
 * Runs a Facebook login for an activity and turns the result into a SocialLoginResponse that is
 * handed back through LoginCallback. logIn asks for profile, email, birthday and gender
 * permissions and registers a FacebookCallback. Cancel and error go straight to the caller, while
 * success saves the token and starts an async Graph "me" request. That request's callback passes
 * its JSON to getUserDetails, which builds the response and calls onSuccess. The companion's
 * logOut and isLoggedIn rely only on the SDK's current access token.
 */
package app.facebook

import android.os.Bundle
import com.pelmevio.base.BaseActivity
import com.pelmevio.socialLogin.SocialLoginResponse
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import json.JsonConverter
import nq.Logger
import org.json.JSONObject

class FacebookLoginHelper(
    private val activity: BaseActivity,
    private val callback: LoginCallback
) {
    /**
     * Only read here: whatever it holds when logIn runs is passed to registerCallback.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Null until a login succeeds; onSuccess sets it before the Graph request so getUserDetails
     * can put it in the response.
     */
    private var accessToken: String? = null
    private val publicProfilePermission = "public_profile"
    private val birthdayPermission = "user_birthday"
    private val genderPermission = "user_gender"
    private val fieldsParam = "fields"
    /**
     * Requested Graph fields; picture.width(200).height(200) asks for a 200 by 200 picture,
     * returned nested under picture.data.url.
     */
    private val profileFields = "name,email,id,first_name,last_name,birthday,gender,picture.width(200).height(200)"
    private val firstNameField = "first_name"
    private val lastNameField = "last_name"
    private val emailField = "email"
    private val idField = "id"
    private val birthdayField = "birthday"
    private val genderField = "gender"
    private val pictureField = "picture"

    fun logIn() {
        LoginManager.getInstance().apply {
            // The email field name also serves as the email permission name.
            logIn(activity, listOf(publicProfilePermission,emailField, birthdayPermission, genderPermission))

            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {

                    override fun onCancel() {
                        Logger.log("FacebookLogin: onCancel ")
                        callback.onCancel()
                    }

                    override fun onError(error: FacebookException) {
                        Logger.log("FacebookLogin: onError ${error.message}")
                        callback.onFailure(error.message.orEmpty())
                    }

                    override fun onSuccess(result: LoginResult) {
                        val accessToken = result.accessToken
                        this@FacebookLoginHelper.accessToken = accessToken.token.toString()
                        Logger.log("FacebookLogin: Success: " + this@FacebookLoginHelper.accessToken)

                        val request = GraphRequest.newMeRequest(//Api call  to get user profile
                            accessToken
                        ) { jsonObject, _ ->
                            //Api call back after getting data
                            getUserDetails(jsonObject = jsonObject)
                        }


                        val parameters = Bundle()
                        parameters.putString(fieldsParam, profileFields)
                        request.parameters = parameters
                        // Async: getUserDetails runs later from the request's callback, not before
                        // logIn returns.
                        request.executeAsync()
                    }
                }
            )

        }
    }

    interface LoginCallback {
        fun onSuccess(socialLoginResponse: SocialLoginResponse)
        fun onFailure(message: String)
        fun onCancel()
    }

    companion object {
        fun logOut() {
            // Logging out happens only with a present, unexpired token; the log line then reports
            // the state afterwards.
            if (isLoggedIn()) {
                LoginManager.getInstance().apply {
                    logOut()
                }
            }

            Logger.log("FacebookLogin: onLogout: " + isLoggedIn())
        }

        fun isLoggedIn(): Boolean {
            val accessToken = AccessToken.getCurrentAccessToken()
            // A token that exists but has expired counts as logged out.
            return accessToken != null && !accessToken.isExpired
        }
    }

    /**
     * Builds the response from the Graph JSON; any exception not caught inside goes to onFailure
     * instead of onSuccess.
     */
    private fun getUserDetails(jsonObject: JSONObject?) {
        try {

            var firstName = ""

            // Each field has its own try, since getString throws on a missing key; that field
            // stays empty while the rest still load, and a null jsonObject leaves all four empty.
            try {
                firstName = jsonObject?.getString(firstNameField) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var lastName = ""

            try {
                lastName = jsonObject?.getString(lastNameField) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }


            var email = ""

            try {
                email = jsonObject?.getString(emailField) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var id = ""

            try {
                id = jsonObject?.getString(idField) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The picture arrives as {"data": {"url": ...}}; a missing birthday, gender or picture
            // stays null.
            val pictureUrl = jsonObject?.optJSONObject(pictureField)?.let {
                // The picture object is serialized again and parsed as PictureData; a null at any
                // step leaves the URL null.
                JsonConverter().fromJson(PictureData::class.java, it.toString())?.data?.url
            }
            // First and last name are joined with a space, so first "Ana" with no last name gives
            // "Ana "; optString gives an empty string for a missing birthday or gender, which
            // takeIf turns into null.
            val socialLoginResponse = SocialLoginResponse(
                accessToken,
                "facebook",
                email,
                "$firstName $lastName",
                id,
                pictureUrl,
                jsonObject?.optString(birthdayField)?.takeIf { it.isNotEmpty() },
                jsonObject?.optString(genderField)?.takeIf { it.isNotEmpty() }
            )

            callback.onSuccess(socialLoginResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure(e.message.orEmpty())
        }
    }
}
