// Stand-in for Firebase's AnalyticsConnector under a renamed name: register gives a handle, or null when the origin already has a listener; Analytics is not linked here.
package analyticsapi

interface AnalyticsLink {
    fun register(origin: String, listener: Any): Any?
}
