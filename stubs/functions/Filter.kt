// Stand-in for RxJava 2's Predicate under a renamed name.
package functions

fun interface Filter<T> {
    fun test(o: T): Boolean
}
