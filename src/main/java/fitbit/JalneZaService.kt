/*
 * Retrofit declaration of the OAuth2 token endpoints. Token requests are form-encoded: an
 * Authorization header plus caller-supplied fields. Revocation posts the token to revoke.
 */
package fitbit

import com.pelmevio.fitbit.api.models.JalneZaToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import io.reactivex.Single

/**
 * Without this, Kotlin would expose Map<String, Any> as a wildcard type, and Retrofit rejects
 * wildcard parameter types.
 */
@JvmSuppressWildcards
interface JalneZaService {

    /**
     * Same request as requestToken, but as a Call that the caller can execute synchronously or
     * enqueue.
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    fun requestTokenCall(
        @Header("Authorization") credentials: String,
        @FieldMap fields: Map<String, Any>
    ): Call<JalneZaToken>

    @FormUrlEncoded
    @POST("/oauth2/token")
    fun requestToken(
        @Header("Authorization") credentials: String,
        @FieldMap fields: Map<String, Any>
    ): Single<JalneZaToken>

    @FormUrlEncoded
    @POST("/oauth2/revoke")
    fun revokeToken(@Header("Authorization") credentials: String, @Field("token") accessToken: String): Single<ResponseBody>
}
