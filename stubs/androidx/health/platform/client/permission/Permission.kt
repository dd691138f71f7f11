// Stand-in for Health Connect's platform Permission: wraps one PermissionProto.
package androidx.health.platform.client.permission

import androidx.health.platform.client.proto.j1_2

class Permission(val proto: j1_2)
