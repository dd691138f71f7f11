// Stand-in for an RxJava 2 Scheduler under a renamed name.
package schedulers

open class TaskScheduler(real: io.reactivex.Scheduler) : ThreadScheduler(real)
