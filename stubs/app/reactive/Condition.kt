// Stand-in for RxJava 2's Predicate under a renamed name.
package app.reactive

fun interface Condition<T> {
    fun test(value: T): Boolean
}
