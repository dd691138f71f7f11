// Stand-in for RxAndroid 2's AndroidSchedulers under a renamed name; mainThread is the main looper's scheduler.
package schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

object MainThreadSchedulers {
    private val main by lazy { ThreadScheduler(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun mainThread(): ThreadScheduler = main
}
