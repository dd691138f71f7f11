// Stand-in for RxJava 2's SingleSubscribeOn: subscribes to a Single on a scheduler under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleSubscribeOn

@Suppress("UNCHECKED_CAST")
open class ScheduledSingle<T>(source: SingleSource<*>, scheduler: io.reactivex.Scheduler) : Single<T>() {
    private val real = SingleSubscribeOn(source as SingleSource<Any?>, scheduler) as SingleSource<T>

    override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
}
