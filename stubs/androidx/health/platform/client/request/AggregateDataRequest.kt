// Stand-in for Health Connect's AggregateDataRequest: wraps the aggregate request proto.
package androidx.health.platform.client.request

import androidx.health.platform.client.proto.o1_2

class AggregateDataRequest(val proto: o1_2)
