// Stand-in for the R8-merged helper holder (hm.w_2) under a renamed name: schedule subscribes a Single on the io scheduler, subscribe subscribes with empty callbacks.
package reactive

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import taskops.ScheduledTask

object KoinContextHolder {
    @JvmStatic
    fun <T> schedule(source: SingleSource<T>): ScheduledTask<T> = ScheduledTask(source, Schedulers.io())

    @JvmStatic
    fun <T> subscribe(source: Single<T>): Disposable = source.subscribe({ }, { })
}
