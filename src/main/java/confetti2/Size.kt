/*
 * Pairs a dp size with a mass; zero mass fails construction with IllegalArgumentException.
 */
package confetti2

data class Size(val sizeInDp: Int, val mass: Float) {
    init {
        require(mass != 0f) { "mass=$mass must be != 0" }
    }
}
