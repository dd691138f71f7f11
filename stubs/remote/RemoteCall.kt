// Stand-in for Health Connect client's RemoteFutureOperation under a renamed name: one call on the bound service, completing the future. The merged callers implement it under two names; each calls the other unless overridden.
package remote

import android.os.IInterface
import android.os.RemoteException
import concurrent.ResultFuture

interface RemoteCall {
    @Throws(RemoteException::class)
    fun queryAggregate(service: IInterface, resultFuture: ResultFuture<*>): Unit = callRemote(service, resultFuture)

    @Throws(RemoteException::class)
    fun callRemote(service: IInterface, resultFuture: ResultFuture<*>): Unit = queryAggregate(service, resultFuture)
}
