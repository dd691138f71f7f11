// Stand-in for RxJava 2's SingleDoOnSuccess under a renamed name: runs a consumer on a Single's value.
package operators

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class SuccessHookTask<T>(source: SingleSource<T>, onSuccess: Consumer<in T>) : SingleTask<T>() {
    private val real = SingleDoOnSuccess(source, onSuccess)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
