// Stand-in for RxAndroid 2's AndroidSchedulers under a renamed name; main is the main thread's scheduler.
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object UiScheduler {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
