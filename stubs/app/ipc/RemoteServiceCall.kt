// Stand-in for Health Connect client's RemoteFutureOperation under a renamed name: one call on the bound service, completing the future.
package app.ipc

import android.os.IInterface
import android.os.RemoteException
import concurrent.ResultFuture

fun interface RemoteServiceCall {
    @Throws(RemoteException::class)
    fun call(service: IInterface, resultFuture: ResultFuture<Any?>)
}
