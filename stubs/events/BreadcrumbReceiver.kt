// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver under a renamed name: the breadcrumb handlers it feeds.
package events

class BreadcrumbReceiver {
    val handlers = mutableListOf<Any?>()

    fun register(handler: Any?) {
        handlers.add(handler)
    }
}
