// Stand-in for an RxJava 2 Scheduler under a renamed name: hands work to the real scheduler it wraps.
package schedulers

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

open class ThreadScheduler(private val real: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = real.createWorker()

    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
        real.scheduleDirect(run, delay, unit)
}
