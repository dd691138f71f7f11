// Stand-in for RxJava 2's SingleObserveOn under a renamed name: the same operator as ObserveOnSingle.
package operators

open class SchedulerTask<T>(source: io.reactivex.SingleSource<*>, scheduler: io.reactivex.Scheduler) : ObserveOnSingle<T>(source, scheduler)
