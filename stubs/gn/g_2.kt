// Stand-in for RxJava 2's SingleFlatMap under its obfuscated name: maps a Single's value to another Single.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

class g_2<T, R>(source: SingleSource<out T>, mapper: Function<in T, out SingleSource<out R>>) : io.reactivex.Single<R>() {
    constructor(source: SingleSource<out T>, mapper: (T) -> SingleSource<out R>) :
        this(source, Function<T, SingleSource<out R>> { mapper(it) })

    private val real = SingleFlatMap(source, mapper)

    override fun subscribeActual(observer: SingleObserver<in R>) = real.subscribe(observer)
}

/** g_2 for a mapper whose types are not declared (a raw Java Function); the values are untyped. */
@Suppress("UNCHECKED_CAST")
@JvmName("untyped")
fun g_2(source: SingleSource<*>, mapper: Function<*, *>): g_2<Any?, Any?> =
    gn.g_2<Any?, Any?>(source as SingleSource<Any?>, mapper as Function<Any?, SingleSource<Any?>>)
