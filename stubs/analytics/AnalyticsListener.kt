// Stand-in for Crashlytics' CrashlyticsAnalyticsListener under a renamed name: where analytics events go once the connector is there.
package analytics

class AnalyticsListener {
    @JvmField var breadcrumbReceiver: events.BreadcrumbReceiver? = null
    @JvmField var eventLogger: events.BlockingEventLogger? = null
}
