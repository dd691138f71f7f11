// Stand-in for Health Connect's ReadDataRangeRequest: the in-memory read request it carries.
package androidx.health.platform.client.request

class ReadDataRangeRequest(val request: p1.b_2<*>)
