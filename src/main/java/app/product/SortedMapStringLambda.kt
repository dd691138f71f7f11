package app.product

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import java.util.TreeMap
import util.Hashing

/**
 * Returns null when properties is null; otherwise the hex digest of the key-sorted key/value
 * pairs.
 */
internal class SortedMapStringLambda(private val product: StoryGroup2) : Lambda<String?>(0), Function0<String?> {
    override fun invoke(): String? {
        val properties = product.properties
        return if (properties == null) {
            null
        } else {
            // Sorted by key so the result does not depend on the map's order
            Hashing.toHex(Hashing.digest(TreeMap(properties).map { Pair(it.key, it.value) }
                .toString()))
        }
    }
}
