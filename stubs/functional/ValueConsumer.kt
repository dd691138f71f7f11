// Stand-in for AndroidX's Consumer under a renamed name.
package functional

fun interface ValueConsumer<T> {
    fun accept(t: T)
}
