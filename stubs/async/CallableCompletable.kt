// Stand-in for RxJava 2's CompletableFromCallable under a renamed name: completes once the callable has run.
package async

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.internal.operators.completable.CompletableFromCallable
import java.util.concurrent.Callable

class CallableCompletable(callable: Callable<*>) : Completable() {
    private val real = CompletableFromCallable(callable)

    override fun subscribeActual(observer: CompletableObserver) = real.subscribe(observer)
}
