package hm

import android.content.ComponentCallbacks
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import rx.RxUtils
import kotlin.math.roundToInt

/**
 * The app's Rx helpers under their obfuscated names (m0 subscribes on io, F subscribes with empty
 * callbacks), merged with Koin's getKoin (Q) and Kotlin's roundToInt (j0).
 */
object w_2 {
    @JvmStatic
    fun <T> m0(source: SingleSource<T>): gn.m_2<T> = RxUtils.subscribeOnIo(source)

    @JvmStatic
    fun <T> F(source: Single<T>): Disposable = RxUtils.subscribeSilently(source)

    @JvmStatic
    fun Q(callbacks: ComponentCallbacks): KoinContextHolder.Koin = KoinContextHolder.forComponent(callbacks)

    @JvmStatic
    fun j0(value: Float): Int = value.roundToInt()
}
