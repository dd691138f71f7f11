// Stand-in for Health Connect client's RequestContext: who calls the service (package, SDK version, permission token, foreground).
package androidx.health.platform.client.request

class RequestContext(
    val callingPackage: String,
    val sdkVersion: Int,
    val permissionToken: String?,
    val isInForeground: Boolean,
)
