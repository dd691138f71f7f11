// Stand-in for RxJava 2's SingleSubscribeOn under a renamed name: the same operator as operators.ScheduledSingle.
package singles

open class SourceSingle<T> : operators.ScheduledSingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, scheduler: io.reactivex.Scheduler) : super(source, scheduler)
}
