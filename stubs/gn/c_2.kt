// Stand-in for RxJava 2's SingleDoFinally under its obfuscated name: runs an action once the Single ends.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.internal.operators.single.SingleDoFinally

class c_2<T>(source: SingleSource<T>, onFinally: Action) : rm.w_2<T>() {
    constructor(source: SingleSource<T>, onFinally: () -> Any?) : this(source, Action { onFinally() })

    private val real = SingleDoFinally(source, onFinally)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
