// Stand-in for RxJava 2's SingleFromCallable under its obfuscated name: a Single of a callable's result.
package gn

import io.reactivex.SingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable

class h_2<T>(callable: Callable<out T>) : rm.w_2<T>() {
    private val real = SingleFromCallable(callable)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
