// Stand-in for the app's Rx helpers (rx.RxUtils) under a renamed name: prepare subscribes on the io scheduler, subscribeSafely subscribes with empty callbacks.
package rxutil

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import operators.ScheduledSingle

object RxExtensions {
    @JvmStatic
    fun <T> prepare(source: SingleSource<T>): ScheduledSingle<T> = ScheduledSingle(source, Schedulers.io())

    @JvmStatic
    fun <T> subscribeSafely(source: Single<T>): Disposable = source.subscribe({ }, { })
}
