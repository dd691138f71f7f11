// Stand-in for RxJava 2's Single under a renamed name; just is Single.just.
package rx

object Call2 {
    @JvmStatic
    fun <T> just(value: T): operators.JustSingle<T> = operators.JustSingle(value)
}
