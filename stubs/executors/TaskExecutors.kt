// Stand-in for Play services' TaskExecutors under a renamed name: the executor continuations run on.
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskExecutors {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
