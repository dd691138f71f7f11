// Stand-in for Health Connect client's Permission: wraps a permission proto.
package androidx.health.platform.client.permission

import androidx.health.platform.client.proto.j1_2

class Permission(val proto: j1_2)
