// Stand-in for RxJava 2's SingleJust under its obfuscated name: a Single of one given value.
package gn

import io.reactivex.SingleObserver
import io.reactivex.internal.operators.single.SingleJust

open class i_2<T>(value: T) : rm.w_2<T>() {
    private val real = SingleJust(value)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
