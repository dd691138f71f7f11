// Stand-in for Health Connect client's ReadDataRangeRequest: wraps the request proto.
package androidx.health.platform.client.request

class ReadDataRangeRequest(val proto: Any?)
