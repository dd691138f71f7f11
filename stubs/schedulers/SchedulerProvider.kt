// Stand-in for RxAndroid 2's AndroidSchedulers under a renamed name; get is mainThread.
package schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

object SchedulerProvider {
    private val mainThread by lazy { TaskScheduler(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun get(): TaskScheduler = mainThread
}
