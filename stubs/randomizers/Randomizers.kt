// Stand-ins for the confetti library's LocationModule and VelocityModule under the names the particle system uses.
package randomizers

typealias SizeRandom = confetti.model.Bounds
typealias RotationRandom = confetti.model.Velocity
