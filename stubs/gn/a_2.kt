// Stand-in for RxJava 2's SingleCreate and its Emitter under their obfuscated names: a Single fed by an emitter.
package gn

import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.internal.operators.single.SingleCreate

class a_2<T>(source: rm.z_2<T>) : rm.w_2<T>() {
    private val real = SingleCreate<T> { emitter -> source.f(a_3(emitter)) }

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)

    class a_3<T>(private val emitter: SingleEmitter<T>) : rm.x_2<T> {
        override fun a(value: T) = emitter.onSuccess(value!!)
    }
}
