// Stand-in for the AppsFlyer SDK: keeps the dev key and a per-install id; nothing is sent, so no
// conversion data arrives and start reports no result.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var devKey: String? = null
    private val uid = "${System.currentTimeMillis()}-${UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE}"

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        return this
    }

    fun start(context: Context, devKey: String?, listener: AppsFlyerRequestListener?) {
        devKey?.let { this.devKey = it }
    }

    fun registerConversionListener(context: Context, listener: AppsFlyerConversionListener) {}

    fun getAppsFlyerUID(context: Context): String = uid

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?, listener: AppsFlyerRequestListener?) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
