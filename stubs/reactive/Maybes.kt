// Stand-in for RxJava 2's Maybe.just under a renamed name.
package reactive

import io.reactivex.Maybe

object Maybes {
    @JvmStatic
    fun <T : Any> of(value: T): Maybe<T> = Maybe.just(value)
}
