// Stand-in for the app's Rx helpers (rx.RxUtils) under a renamed name: asSingle subscribes on the io scheduler, wrapDisposable subscribes with empty callbacks.
package rxutil

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import singles.SourceSingle

object RxUtils {
    @JvmStatic
    fun <T> asSingle(source: SingleSource<T>): SourceSingle<T> = SourceSingle(source, Schedulers.io())

    @JvmStatic
    fun <T> wrapDisposable(source: Single<T>): Disposable = source.subscribe({ }, { })
}
