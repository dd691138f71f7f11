// Stand-in for RxJava 2's SingleObserveOn under a renamed name: the same operator as operators.ObserveOnSingle.
package singles

open class ObserveOnSingle<T> : operators.ObserveOnSingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, scheduler: io.reactivex.Scheduler) : super(source, scheduler)
}
