// Stand-in for RxJava 2's Single.just under a renamed name: wraps a Play services task as the item of a Single.
package tasks

import io.reactivex.Single

object Call2 {
    @JvmStatic
    fun <T : Any> toSingle(value: T): Single<T> = Single.just(value)
}
