// Stand-in for RxJava 2's Single.just under a renamed name: the same as rx.Call2.just.
package calls

import operators.JustSingle

object Call2 {
    @JvmStatic
    fun <T> of(value: T): JustSingle<T> = rx.Call2.just(value)
}
