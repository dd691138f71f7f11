/*
 * Builds a BaseJsonRequest whose headers declare JSON for both the request body and the accepted
 * response.
 */
package app.animation

import app.bridge.MultiTypeHandler
import app.network.BaseJsonRequest

class JsonHeadersRequest(url: String, listener: BillingHelper, handler: MultiTypeHandler) :
    BaseJsonRequest(url, listener, handler) {
    override fun getHeaders(): Map<String, String> {
        return mapOf("Content-Type" to "application/json", "Accept" to "application/json")
    }
}
