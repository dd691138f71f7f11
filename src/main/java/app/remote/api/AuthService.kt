/*
 * Declares the Retrofit identity endpoints and the app configuration lookup, each returning a
 * Single of BaseResponse. Login and register send the same CredentialsRequest to different paths.
 */
package app.remote.api

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.ChangePasswordRequest
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.remote.model.request.ResetPasswordRequest
import com.pelmevio.remote.model.response.AppConfiguration
import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.socialLogin.SocialLoginRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Single

interface AuthService {

    @POST("/identity/login")
    fun login(@Body request: CredentialsRequest): Single<BaseResponse<UserData>>

    @POST("/identity/register")
    fun register(@Body request: CredentialsRequest): Single<BaseResponse<UserData>>

    /**
     * The payload is only a Boolean, not user data.
     */
    @POST("/identity/forgotPassword")
    fun forgotPassword(@Body request: ResetPasswordRequest): Single<BaseResponse<Boolean>>

    /**
     * The confirmation code is sent as a path segment.
     */
    @GET("/identity/confirmation/{code}")
    fun confirmRegistration(@Path("code") code: String): Single<BaseResponse<UserData>>

    /**
     * The provider string picks the path segment, and the social credentials go in the body.
     */
    @POST("/identity/social-login/{provider}")
    fun loginWithSocial(@Path("provider") provider: String, @Body socialLoginRequest: SocialLoginRequest): Single<BaseResponse<UserData>>

    @POST("/identity/resetPassword")
    fun resetPassword(@Body data: ChangePasswordRequest) : Single<BaseResponse<UserData>>

    /**
     * Takes no parameters.
     */
    @GET("/whitelabel")
    fun getAppConfiguration(): Single<BaseResponse<AppConfiguration>>
}
