// Stand-in for the confetti library's VelocityModule under a renamed name: speed and angle ranges (angles in radians).
package confetti.model

import java.util.Random

class Velocity(val random: Random) {
    var minSpeed = 0f
    var maxSpeed: Float? = null
    var minAngle = 0.0
    var maxAngle: Double? = null
    var fadeDistance = 60f
}
