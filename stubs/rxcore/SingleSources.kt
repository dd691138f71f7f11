// Stand-in for RxJava 2's Single.just under a renamed name.
package rxcore

import operators.JustSingle

object SingleSources {
    @JvmStatic
    fun <T> just(value: T): JustSingle<T> = JustSingle(value)
}
