// Stand-in for RxJava 2's SingleDelayWithCompletable under its obfuscated name: subscribes once a Completable completes.
package gn

import io.reactivex.CompletableSource
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleDelayWithCompletable

class b_2<T>(source: SingleSource<T>, other: CompletableSource) : rm.w_2<T>() {
    private val real = SingleDelayWithCompletable(source, other)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
