// Stand-in for RxJava 2's SingleResumeNext under its obfuscated name: on error, continues with another Single.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleResumeNext

/** The mapper is taken untyped, as the callers' Java functions are raw; it must return a Single of T. */
@Suppress("UNCHECKED_CAST")
class l_2<T>(source: SingleSource<out T>, next: Function<in Throwable, *>) : io.reactivex.Single<T>() {
    private val real = SingleResumeNext(source, next as Function<in Throwable, out SingleSource<out T>>)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
