// Stand-in for Health Connect client's permission service call under a renamed name.
package healthservice

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.request.RequestContext

interface HealthService {
    fun handlePermissions(context: RequestContext, permissions: List<Permission>, callback: SetResultCallbackStub)
}
