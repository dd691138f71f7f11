// Stand-in for Kotlin's CollectionsKt.collectionSizeOrDefault (internal, @PublishedApi) under a renamed name.
package collections

object ListUtils {
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
