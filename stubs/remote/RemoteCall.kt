// Stand-in for Health Connect client's RemoteFutureOperation under a renamed name: one call on the bound service, completing the future.
package remote

import android.os.IInterface
import android.os.RemoteException
import concurrent.ResultFuture

interface RemoteCall {
    @Throws(RemoteException::class)
    fun queryAggregate(service: IInterface, resultFuture: ResultFuture<*>)
}
