// Stand-in for the Facebook SDK's FacebookSdk settings under a renamed name: enabled is a feature's switch, the executor and context are the SDK's.
package core

import android.content.Context
import java.util.concurrent.Executor

object AppState {
    @JvmField
    val instance: AppState = this

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun getExecutor(): Executor = he.o_2.c()

    @JvmStatic
    fun getContext(): Context = com.facebook.FacebookSdk.getApplicationContext()
}
