// Stand-in for RxJava 2's SingleMap under its obfuscated name: maps a Single's value.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap

class j_2<T, R>(source: SingleSource<out T>, mapper: Function<in T, out R>) : rm.w_2<R>() {
    constructor(source: SingleSource<out T>, mapper: (T) -> R) : this(source, Function<T, R> { mapper(it) })

    private val real = SingleMap(source, mapper)

    override fun subscribeActual(observer: SingleObserver<in R>) = real.subscribe(observer)
}
