package rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The app's Rx helpers: requests are subscribed on the io scheduler, and chains that handle their
 * own errors with doOnError are subscribed with empty callbacks.
 */
object RxUtils {
    @JvmStatic
    fun <T> subscribeOnIo(source: SingleSource<T>): gn.m_2<T> = gn.m_2(source, Schedulers.io())

    @JvmStatic
    fun <T> schedule(source: SingleSource<T>): gn.m_2<T> = subscribeOnIo(source)

    @JvmStatic
    fun <T> subscribe(source: Single<T>): Disposable = source.subscribe({ }, { })

    @JvmStatic
    fun <T> subscribeSilently(source: Single<T>): Disposable = subscribe(source)
}

fun <T> Single<T>.subscribeOnIo(): Single<T> = RxUtils.subscribeOnIo(this)

fun <T> Single<T>.subscribeSilently(): Disposable = RxUtils.subscribeSilently(this)

/** Subscribes on io and delivers on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOnIo().observeOn(sm.a_2.a())
