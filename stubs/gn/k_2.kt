// Stand-in for RxJava 2's SingleObserveOn under its obfuscated name: delivers a Single's result on a scheduler.
package gn

import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleObserveOn

class k_2<T>(source: SingleSource<T>, scheduler: Scheduler) : rm.w_2<T>() {
    private val real = SingleObserveOn(source, scheduler)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
