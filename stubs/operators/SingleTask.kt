// Stand-in for RxJava 2's SingleSubscribeOn under a renamed name: the same operator as ScheduledSingle.
package operators

open class SingleTask<T>(source: io.reactivex.SingleSource<*>, scheduler: io.reactivex.Scheduler) : ScheduledSingle<T>(source, scheduler)
