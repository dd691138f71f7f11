// Stand-in for Health Connect's IHealthDataService AIDL interface under its obfuscated name; a_2 is its Stub, a_3 the Stub's Proxy.
package d2

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface c_2 : IInterface {
    abstract class a_2 : Binder(), c_2 {
        override fun asBinder(): IBinder = this

        class a_3(private val remote: IBinder) : c_2 {
            override fun asBinder(): IBinder = remote
        }

        companion object {
            const val m: Int = 0
        }
    }
}
