// Stand-in for Health Connect client's RemoteFutureOperation under a renamed name: one call on the bound service, completing the future.
package healthclient

import android.os.IInterface
import android.os.RemoteException
import concurrent.ResultFuture

interface RemoteOperation {
    @Throws(RemoteException::class)
    fun perform(service: IInterface, resultFuture: ResultFuture<*>)
}
