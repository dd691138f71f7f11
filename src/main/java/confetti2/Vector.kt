/*
 * Mutable 2D vector whose plus adds the other in place and returns Unit.
 */
package confetti2

data class Vector(var x: Float = 0f, var y: Float = 0f) {
    operator fun plus(other: Vector) {
        x += other.x
        y += other.y
    }
}
