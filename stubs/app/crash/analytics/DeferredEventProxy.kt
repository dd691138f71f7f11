// Stand-in for Crashlytics' AnalyticsDeferredProxy under a renamed name: the breadcrumb source and the handlers waiting for a real one.
package app.crash.analytics

import app.crash.breadcrumbs.DisabledEventSource
import app.crash.breadcrumbs.EventHandler
import app.crash.breadcrumbs.EventSource

class DeferredEventProxy {
    @JvmField var source: EventSource = DisabledEventSource()
    @JvmField val pendingHandlers: MutableList<EventHandler> = ArrayList()
}
