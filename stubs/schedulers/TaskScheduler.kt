// Stand-in for RxJava 2's Scheduler under a renamed name: hands work to the scheduler it wraps.
package schedulers

import io.reactivex.Scheduler

class TaskScheduler(private val real: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = real.createWorker()
}
