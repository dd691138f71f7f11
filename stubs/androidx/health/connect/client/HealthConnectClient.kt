// Stand-in for Health Connect's HealthConnectClient under its own name: the same in-memory client as b1.a_2.
package androidx.health.connect.client

typealias HealthConnectClient = b1.a_2
