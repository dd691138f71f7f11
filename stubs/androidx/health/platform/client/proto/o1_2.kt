// Stand-in for Health Connect's AggregateDataRequest proto under its obfuscated name: the in-memory aggregate request it carries.
package androidx.health.platform.client.proto

class o1_2(val request: p1.a_2)
