// Stand-in for the Facebook SDK's FacebookSdk under its obfuscated name: a is the instance, c() the SDK executor.
package he

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object o_2 {
    @JvmField
    val a: o_2 = this

    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun c(): Executor = executor
}
