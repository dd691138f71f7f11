// Stand-in for RxJava 2's Maybe.just under a renamed name.
package reactive

import io.reactivex.Maybe

object Sources {
    @JvmStatic
    fun <T : Any> from(value: T): Maybe<T> = Maybe.just(value)
}
