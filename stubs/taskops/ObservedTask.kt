// Stand-in for RxJava 2's SingleObserveOn under a renamed name: the same operator as operators.ObserveOnSingle.
package taskops

open class ObservedTask<T> : operators.ObserveOnSingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, scheduler: io.reactivex.Scheduler) : super(source, scheduler)
}
