// Stand-in for RxAndroid 2's AndroidSchedulers under a renamed name; the default scheduler is the main thread's.
package scheduling

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object TaskSchedulers {
    @JvmStatic
    fun defaultScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
