// Stand-in for RxJava 2's SingleSubscribeOn: subscribes to a Single on a scheduler under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleSubscribeOn

@Suppress("UNCHECKED_CAST")
open class ScheduledSingle<T>(source: SingleSource<*>, scheduler: io.reactivex.Scheduler) :
    rm.w_2.Wrapped<T>(SingleSubscribeOn(source as SingleSource<Any?>, scheduler) as SingleSource<T>)
