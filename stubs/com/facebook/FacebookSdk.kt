// Stand-in for the Facebook SDK's settings: the application context, app id and logging switches.
package com.facebook

import android.content.Context

object FacebookSdk {
    @JvmStatic
    var featureEnabled: Boolean = false

    private var applicationId: String? = null
    private val loggingBehaviors = HashSet<LoggingBehavior>()

    @JvmStatic
    fun getApplicationContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    @JvmStatic
    fun getApplicationId(): String? = applicationId

    @JvmStatic
    fun isLoggingBehaviorEnabled(behavior: LoggingBehavior): Boolean = synchronized(loggingBehaviors) { behavior in loggingBehaviors }
}

enum class LoggingBehavior { REQUESTS, INCLUDE_ACCESS_TOKENS, INCLUDE_RAW_RESPONSES, CACHE, APP_EVENTS, DEVELOPER_ERRORS, GRAPH_API_DEBUG_WARNING, GRAPH_API_DEBUG_INFO }

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

/** Stand-in for the Facebook callback manager: hands activity results to the login flow. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean

    /** The same as onActivityResult, under the name one caller uses. */
    fun handleResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean =
        onActivityResult(requestCode, resultCode, data)
}
