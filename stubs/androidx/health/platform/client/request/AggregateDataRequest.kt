// Stand-in for Health Connect client's AggregateDataRequest: wraps the request proto.
package androidx.health.platform.client.request

import androidx.health.platform.client.proto.o1_2

class AggregateDataRequest(val proto: o1_2)
