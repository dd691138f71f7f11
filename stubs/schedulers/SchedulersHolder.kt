// Stand-in for RxAndroid 2's AndroidSchedulers under a renamed name; the default scheduler is the main thread's.
package schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

object SchedulersHolder {
    private val main by lazy { WorkScheduler(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun defaultScheduler(): WorkScheduler = main
}
