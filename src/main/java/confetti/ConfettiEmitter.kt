/*
 * Spawns confetti particles at (bounds.x, bounds.y) whenever the host fires its callback. The init
 * block installs addConfetti as ConfettiHost.callback, so nothing is emitted until the host calls
 * it. Each spawn draws a random size, shape and color from the arrays and a speed and angle from
 * Velocity. It turns them into a start vector and appends a Particle, sharing one gravity vector,
 * to particles, which only grows here.
 */
package confetti

import confetti.model.Bounds
import confetti.model.Velocity
import confetti2.ConfettiConfig
import confetti2.Shape
import confetti2.Size
import confetti2.Vector
import particles.Particle
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

class ConfettiEmitter(
    val bounds: Bounds,
    val velocity: Velocity,
    val sprites: Array<Size>,
    val shapes: Array<Shape>,
    val colors: IntArray,
    val config: ConfettiConfig,
    val host: ConfettiHost
) {

    val alive = true
    val random = Random()

    val gravity = Vector(0f, 0.01f)

    val particles = ArrayList<Particle>()


    init {
        host.callback = ::addConfetti
    }

    private fun addConfetti() {

        val position = Vector(
            bounds.x,
            bounds.y
        )

        // Every array must be non-empty, because Random.nextInt(0) throws
        // IllegalArgumentException.
        val size = sprites[random.nextInt(sprites.size)]

        val shape = shapes[random.nextInt(shapes.size)]

        val color = colors[random.nextInt(colors.size)]

        val timeToLive = config.timeToLive

        val fadeOut = config.fadeOut

        // With minSpeed 2, maxSpeed 6 and nextFloat 0.5 the speed is 4. A null maxSpeed gives
        // exactly minSpeed.
        val speed = velocity.maxSpeed?.let { maxVelocity ->
            velocity.minSpeed + ((maxVelocity - velocity.minSpeed) * velocity.random.nextFloat())
        } ?: velocity.minSpeed

        val angle = velocity.maxAngle?.let { maxAngle ->
            velocity.minAngle + (maxAngle - velocity.minAngle) * velocity.random.nextDouble()
        } ?: velocity.minAngle

        val initialVelocity = Vector(
            cos(angle).toFloat() * speed,
            speed * sin(angle).toFloat()
        )

        this.particles.add(
            Particle(
                origin = position,
                colorFill = color,
                size = size,
                shape = shape,
                birthTime = timeToLive,
                animated = fadeOut,
                velocity = initialVelocity,
                acceleration = gravity,
                wobble = config.rotate,
                rotate = config.accelerate,
                drag = velocity.fadeDistance
            )
        )

    }

}
