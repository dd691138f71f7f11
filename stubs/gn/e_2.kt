// Stand-in for RxJava 2's SingleDoOnSubscribe under its obfuscated name: runs a consumer on subscription.
package gn

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnSubscribe

class e_2<T>(source: SingleSource<T>, onSubscribe: Consumer<in Disposable>) : rm.w_2<T>() {
    private val real = SingleDoOnSubscribe(source, onSubscribe)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
