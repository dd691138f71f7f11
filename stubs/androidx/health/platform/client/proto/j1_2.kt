// Stand-in for Health Connect's PermissionProto under its obfuscated name: one permission string as HealthConnectStore holds it.
package androidx.health.platform.client.proto

class j1_2(val permission: String)
