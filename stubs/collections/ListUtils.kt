// Stand-in for Kotlin's CollectionsKt list helpers under a renamed name.
package collections

object ListUtils {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        if (list.size > 1) java.util.Collections.sort(list, comparator)
    }

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun <T> flatten(lists: Iterable<Iterable<T>>): List<T> = lists.flatten()
}
