// Stand-in for the Facebook SDK's FacebookSdk under a renamed name: its executor.
package sdk

import java.util.concurrent.Executor

object SdkConfig {
    @JvmStatic
    fun getExecutor(): Executor = he.o_2.c()
}
