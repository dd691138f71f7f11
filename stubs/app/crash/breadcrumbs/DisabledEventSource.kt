// Stand-in for Crashlytics' DisabledBreadcrumbSource under a renamed name: drops handlers.
package app.crash.breadcrumbs

class DisabledEventSource : EventSource {
    override fun register(handler: EventHandler) {}
}
