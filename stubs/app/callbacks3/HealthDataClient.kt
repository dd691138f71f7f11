// Stand-in for Health Connect client's ServiceBackedHealthDataClient under a renamed name: the request context its calls carry.
package app.callbacks3

import androidx.health.platform.client.request.RequestContext

class HealthDataClient(private val context: RequestContext) {
    fun requestContext(): RequestContext = context

    fun getRequestContext(): RequestContext = context
}
