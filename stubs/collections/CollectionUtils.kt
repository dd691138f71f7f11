// Stand-in for Kotlin's CollectionsKt helpers under a renamed name.
package collections

object CollectionUtils {
    @JvmStatic
    fun contains(items: Iterable<*>, element: Any?): Boolean = items.contains(element)

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
