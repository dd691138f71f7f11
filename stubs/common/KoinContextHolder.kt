// Stand-in for the app's merged Rx helpers under a renamed name: wrapSingle subscribes on io,
// wrapCompletable subscribes with empty callbacks (as hm.w_2's m0 and F).
package common

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.schedulers.Schedulers
import operators.SingleTask

object KoinContextHolder {
    @JvmStatic
    fun <T> wrapSingle(source: SingleSource<T>): SingleTask<T> = object : SingleTask<T>() {
        private val real = SingleSubscribeOn(source, Schedulers.io())

        override fun subscribeActual(observer: SingleObserver<in T>) = real.subscribe(observer)
    }

    @JvmStatic
    fun <T> wrapCompletable(source: Single<T>): Disposable = source.subscribe({ }, { })
}
