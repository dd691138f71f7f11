// Stand-in for RxJava 2's SingleFlatMap under its obfuscated name: maps a Single's value to another Single.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

class g_2<T, R>(source: SingleSource<out T>, mapper: Function<in T, out SingleSource<out R>>) : rm.w_2<R>() {
    constructor(source: SingleSource<out T>, mapper: (T) -> SingleSource<out R>) :
        this(source, Function<T, SingleSource<out R>> { mapper(it) })

    private val real = SingleFlatMap(source, mapper)

    override fun subscribeActual(observer: SingleObserver<in R>) = real.subscribe(observer)
}
