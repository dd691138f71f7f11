// Stand-in for AndroidX concurrent's ResolvableFuture under a renamed name: a future completed by set or setException.
package concurrent

import java.util.concurrent.CompletableFuture

class ResultFuture<T> : CompletableFuture<T>() {
    fun set(value: T): Boolean = complete(value)

    fun setException(error: Throwable): Boolean = completeExceptionally(error)
}
