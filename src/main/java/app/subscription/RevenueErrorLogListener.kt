/*
 * Logs the result of an AppsFlyer revenue request at info level: the event values on success and
 * the description on error; the error code is not logged.
 */
package app.subscription

import nq.Logger
import com.appsflyer.attribution.AppsFlyerRequestListener

class RevenueErrorLogListener(private val eventValues: Map<String, Any?>) : AppsFlyerRequestListener {
    override fun onSuccess() {
        Logger.info("APPSFLYER EVENT REVENUE SUCCESS " + eventValues)
    }

    override fun onError(error: Int, desc: String) {
        Logger.info("APPSFLYER EVENT REVENUE ERROR $desc")

    }
}
