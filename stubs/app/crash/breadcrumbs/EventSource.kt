// Stand-in for Crashlytics' BreadcrumbSource under a renamed name: takes breadcrumb handlers.
package app.crash.breadcrumbs

interface EventSource {
    fun register(handler: EventHandler)
}
