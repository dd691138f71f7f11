// Stand-in for Kotlin's PlatformThreadLocalRandom under a renamed name: a Random over ThreadLocalRandom.
package modern

import java.util.concurrent.ThreadLocalRandom

class NotificationIdsModern : kotlin.random.Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
