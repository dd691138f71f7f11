// Stand-in for RxJava 2's Single under a renamed name; just is Single.just.
package rx

object Call2 {
    @JvmStatic
    fun <T> just(value: T): gn.i_2<T> = gn.i_2(value)
}
