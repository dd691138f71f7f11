// Stand-in for RxJava 2's SingleObserveOn under a renamed name: delivers a Single's result on a scheduler.
package operators

import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleObserveOn

class SchedulerTask<T>(source: SingleSource<T>, scheduler: Scheduler) : SingleTask<T>() {
    private val real = SingleObserveOn(source, scheduler)

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
