// Stand-in for RxAndroid 2's AndroidSchedulers under a renamed name; get is the main thread's scheduler.
package schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

object SchedulerProvider {
    private val main by lazy { TaskScheduler(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun get(): TaskScheduler = main
}
