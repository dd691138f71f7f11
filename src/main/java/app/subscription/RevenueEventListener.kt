/*
 * Logs AppsFlyer revenue results at debug level; on error it logs neither the code nor the
 * description.
 */
package app.subscription

import nq.Logger
import com.appsflyer.attribution.AppsFlyerRequestListener

class RevenueEventListener(private val eventValues: Map<String, Any?>) : AppsFlyerRequestListener {
    override fun onSuccess() {
        Logger.debug("APPSFLYER EVENT REVENUE SUCCESS " + eventValues)
    }

    override fun onError(error: Int, desc: String) {
        Logger.debug("APPSFLYER EVENT REVENUE ERROR")

    }
}
