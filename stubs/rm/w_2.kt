// Stand-in for RxJava 2's Single under its obfuscated name: the base of the app's single chains.
package rm

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

abstract class w_2<T> : Single<T>() {

    /** subscribe() */
    fun g(): Disposable = subscribe()

    companion object {
        /** Single.just */
        @JvmStatic
        fun <T> f(value: T): gn.i_2<T> = gn.i_2(value)

        /** Single.zip of two sources */
        @JvmStatic
        fun <T1, T2, R> k(
            source1: SingleSource<out T1>,
            source2: SingleSource<out T2>,
            zipper: BiFunction<in T1, in T2, out R>
        ): w_2<R> = Wrapped(Single.zip(source1, source2, zipper))

        @JvmStatic
        fun <T1, T2, R> k(
            source1: SingleSource<out T1>,
            source2: SingleSource<out T2>,
            zipper: (T1, T2) -> R
        ): w_2<R> = k(source1, source2, BiFunction<T1, T2, R> { a, b -> zipper(a, b)!! })
    }

    /** A Single that subscribes its observers to [source]; the operator stand-ins are built on it. */
    open class Wrapped<T>(private val source: SingleSource<T>) : w_2<T>() {
        override fun subscribeActual(observer: io.reactivex.SingleObserver<in T>) = source.subscribe(observer)
    }
}
