// Stand-in for the R8-merged helper holder (hm.w_2) under a renamed name: subscribeOnIo subscribes a Single on the io scheduler, subscribe subscribes with empty callbacks.
package di

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import operators.ScheduledSingle

object KoinContextHolder {
    @JvmStatic
    fun <T> subscribeOnIo(source: SingleSource<T>): ScheduledSingle<T> = ScheduledSingle(source, Schedulers.io())

    @JvmStatic
    fun <T> subscribe(source: Single<T>): Disposable = source.subscribe({ }, { })
}
