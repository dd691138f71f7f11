// Stand-in for Health Connect's RequestContext: who calls the provider.
package androidx.health.platform.client.request

class RequestContext(
    val callingPackage: String,
    val sdkVersion: Int,
    val permissionToken: String?,
    val isInForeground: Boolean,
)
