// Stand-in for RxJava 2's SingleCreate under a renamed name: a Single driven by a SingleOnSubscribe.
package stream

import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

class Flow<T>(source: SingleOnSubscribe<T>) : rm.w_2<T>() {
    private val real = SingleCreate(source)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
