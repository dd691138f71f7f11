// Stand-in for RxAndroid 2's main-thread scheduler under its obfuscated name: hands work to the real scheduler.
package sm

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class b_2(private val real: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = real.createWorker()

    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
        real.scheduleDirect(run, delay, unit)
}
