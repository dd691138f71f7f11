// Stand-in for RxJava 2's SingleDoOnSuccess under its obfuscated name: runs a consumer on the value.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class f<T>(source: SingleSource<T>, onSuccess: Consumer<in T>) : io.reactivex.Single<T>() {
    /** Takes a Kotlin function of any parameter type, as the callers pass typed functions to untyped chains. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: SingleSource<T>, onSuccess: Function1<*, Any?>) :
        this(source, Consumer<T> { (onSuccess as (T) -> Any?)(it) })

    private val real = SingleDoOnSuccess(source, onSuccess)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
