// Stand-in for Crashlytics' BreadcrumbHandler under a renamed name: gets one breadcrumb.
package app.crash.breadcrumbs

fun interface EventHandler {
    fun handleBreadcrumb(breadcrumb: String)
}
