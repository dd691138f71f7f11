// Stand-in for RxJava 2's Single.just under a renamed name: toSingle wraps a value (a Play services task) in a Single.
package tasks

import io.reactivex.Single

object Call2 {
    @JvmStatic
    fun <T> toSingle(value: T): Single<T> = Single.just(value)
}
