// Stand-in for RxJava 2's SingleObserveOn: delivers a Single's result on a scheduler under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleObserveOn

@Suppress("UNCHECKED_CAST")
open class ObserveOnSingle<T>(source: SingleSource<*>, scheduler: io.reactivex.Scheduler) :
    rm.w_2.Wrapped<T>(SingleObserveOn(source as SingleSource<Any?>, scheduler) as SingleSource<T>)
