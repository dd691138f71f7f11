// Stand-ins for Kotlin's Random and its FallbackThreadLocalRandom under renamed names.
package notifications

import java.util.Random as JavaRandom

typealias NotificationIds = kotlin.random.Random

/** A Random that draws from one java.util.Random per thread. */
class NotificationIdsLegacy : kotlin.random.Random() {
    private val local = object : ThreadLocal<JavaRandom>() {
        override fun initialValue() = JavaRandom()
    }

    override fun nextBits(bitCount: Int): Int =
        local.get().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
