// Stand-in for the R8-merged helper holder (hm.w_2) under a renamed name: wrapSingle subscribes a Single on the io scheduler, wrapCompletable subscribes with empty callbacks.
package common

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import operators.SingleTask

object KoinContextHolder {
    @JvmStatic
    fun <T> wrapSingle(source: SingleSource<T>): SingleTask<T> = SingleTask(source, Schedulers.io())

    @JvmStatic
    fun <T> wrapCompletable(source: Single<T>): Disposable = source.subscribe({ }, { })
}
