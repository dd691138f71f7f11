// Stand-in for RxJava 2's SingleDoOnError under a renamed name: runs a consumer on a Single's error.
package operators

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnError

class ErrorHookTask<T>(source: SingleSource<T>, onError: Consumer<in Throwable>) : SingleTask<T>() {
    private val real = SingleDoOnError(source, onError)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
