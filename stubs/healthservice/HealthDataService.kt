// Stand-in for Health Connect client's IHealthDataService under a renamed name: the bound service's calls, each answering through its callback.
package healthservice

import android.os.IInterface
import androidx.health.platform.client.request.AggregateDataRequest
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.request.RequestContext

interface HealthDataService : IInterface {
    fun readDataRange(context: RequestContext, request: ReadDataRangeRequest, callback: ProtoResultCallbackStub)

    fun aggregate(context: RequestContext, request: AggregateDataRequest, callback: ResultCallbackStub)

    fun request(context: RequestContext, callback: VoidResultCallbackStub)

    fun fetchResult(): Any?
}
