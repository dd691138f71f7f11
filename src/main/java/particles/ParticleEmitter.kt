/*
 * Holds an emitter's setup: its parent, size and rotation randomizers, a ConfettiConfig, an
 * optional ConfettiEmitter (null until set), and default colours and shapes.
 */
package particles

import confetti2.ConfettiConfig
import confetti2.Shape
import confetti.ConfettiEmitter
import randomizers.RotationRandom
import randomizers.SizeRandom
import java.util.Random

class ParticleEmitter(parent: ParticleParent) {

    val parent: ParticleParent
    val sizeRandom: SizeRandom
    val rotationRandom: RotationRandom
    var config: ConfettiEmitter? = null
    val emitter = ConfettiConfig()
    // Opaque red
    var colors = intArrayOf(-65536)
    /**
     * Defaults to the rectangle painter as the only shape.
     */
    var shapes = arrayOf<Shape>(Shape.RectPainter.instance)

    init {
        this.parent = parent
        // Both randomizers share one Random, so their draws come from a single sequence.
        val random = Random()
        sizeRandom = SizeRandom(random)
        rotationRandom = RotationRandom(random)
    }

}
