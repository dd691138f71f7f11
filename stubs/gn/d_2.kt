// Stand-in for RxJava 2's SingleDoOnError under its obfuscated name: runs a consumer on the error.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnError

class d_2<T>(source: SingleSource<T>, onError: Consumer<in Throwable>) : io.reactivex.Single<T>() {
    constructor(source: SingleSource<T>, onError: (Throwable) -> Any?) :
        this(source, Consumer<Throwable> { onError(it) })

    private val real = SingleDoOnError(source, onError)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
