// Stand-in for the confetti library's LocationModule under a renamed name: the emitting point, fixed or random between a min and a max.
package confetti.model

import java.util.Random

class Bounds(private val random: Random) {
    var minX = 0f
    var maxX: Float? = null
    var minY = 0f
    var maxY: Float? = null

    val x: Float
        get() = maxX?.let { minX + (it - minX) * random.nextFloat() } ?: minX

    val y: Float
        get() = maxY?.let { minY + (it - minY) * random.nextFloat() } ?: minY
}
