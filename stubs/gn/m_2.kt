// Stand-in for RxJava 2's SingleSubscribeOn under its obfuscated name: subscribes to a Single on a scheduler.
package gn

import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleSubscribeOn

class m_2<T>(source: SingleSource<out T>, scheduler: Scheduler) : io.reactivex.Single<T>() {
    private val real = SingleSubscribeOn(source, scheduler)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
