/*
 * Holds the state of one confetti particle: motion vectors, drag, a Paint in the fill colour, its
 * shape and its timing. The init block turns the dp size into pixels with the system display
 * density. It also makes the particle fully opaque and, when asked, picks a random wobble.
 */
package particles

import android.content.res.Resources
import android.graphics.Paint
import confetti2.Shape
import confetti2.Size
import confetti2.Vector
import kotlin.random.Random

class Particle(
    origin: Vector,
    colorFill: Int,
    size: Size,
    shape: Shape,
    birthTime: Long,
    animated: Boolean,
    velocity: Vector,
    acceleration: Vector,
    wobble: Boolean,
    rotate: Boolean,
    drag: Float
) {
    var alpha: Int = 0

    val origin: Vector = origin
    val drag: Float = drag
    val paint: Paint = Paint()
    var birthTime: Long = birthTime
    var size: Float
    val shape: Shape = shape
    val fadeDistance: Float = 60.0f
    /**
     * Height comes from size.mass, not from sizeInDp, so it is not converted by density.
     */
    val height: Float = size.mass
    /**
     * Converts dp to pixels, for example 8dp at density 2.0 gives 16px.
     */
    val width: Float = size.sizeInDp * Resources.getSystem().displayMetrics.density
    val velocity: Vector = velocity
    var progress: Float = 0.0f
    val acceleration: Vector = acceleration
    val spins: Boolean = rotate
    val animated: Boolean = animated

    /**
     * Stays 0 when the wobble flag is false.
     */
    var wobble: Float = 0.0f

    init {
        // Starts equal to the pixel width.
        this.size = width
        alpha = 255

        if (wobble) {
            // Random wobble offset between 0.29dp and 1.16dp
            val wobbleOffset = 0.29f * Resources.getSystem().displayMetrics.density
            val wobbleAmount = 3 * wobbleOffset
            // At density 3, the offset is 0.87px and the amount 2.61px, so the wobble falls in
            // [0.87, 3.48) pixels.
            this.wobble = wobbleOffset + wobbleAmount * Random.nextFloat()
        }

        paint.color = colorFill
    }
}
