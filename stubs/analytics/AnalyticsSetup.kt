// Stand-in for Crashlytics' AnalyticsDeferredProxy under a renamed name: breadcrumb handlers waiting for the analytics connector, and the source and logger once it is there.
package analytics

class AnalyticsSetup {
    @JvmField val pendingHandlers: MutableList<Any?> = ArrayList()
    @JvmField var breadcrumbSource: events.BreadcrumbReceiver? = null
    @JvmField var eventLogger: events.BlockingEventLogger? = null
}
