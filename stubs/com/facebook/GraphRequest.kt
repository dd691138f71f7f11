// Stand-in for the Facebook Graph API request: "me" is answered from the signed-in device user;
// other paths reach no server.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import org.json.JSONObject

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val graphPath: String?,
    private val meCallback: GraphJSONObjectCallback?,
) {
    /** Stands for a request callback interface under its obfuscated name. */
    interface d_2

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters: Bundle = Bundle()

    /** The request for a path; httpMethod and callback are the SDK's own types. */
    constructor(accessToken: AccessToken?, graphPath: String?, parameters: Bundle?, httpMethod: Any?, callback: Any?) :
        this(accessToken, graphPath, null) {
        parameters?.let { this.parameters = it }
    }

    fun executeAsync() {
        val callback = meCallback ?: return
        val token = accessToken
        val user = if (token != null && !token.isExpired) LoginManager.deviceUser else null
        val fields = parameters.getString("fields")?.split(",")?.map { it.substringBefore('.') }?.toSet()
        val json = user?.let { all ->
            JSONObject().apply { all.forEach { (k, v) -> if (fields == null || k in fields) put(k, v) } }
        }
        Handler(Looper.getMainLooper()).post { callback.onCompleted(json, GraphResponse(json)) }
    }

    /** executeAsync under its obfuscated name. */
    fun d() = executeAsync()

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, "me", callback)
    }
}

class GraphResponse internal constructor(val jsonObject: JSONObject?)
