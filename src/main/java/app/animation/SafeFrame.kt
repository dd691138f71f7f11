package app.animation

/**
 * The part of a story screen that layers are laid out in, in pixels.
 */
class SafeFrame(
    private val width: Float,
    private val height: Float,
    private val offsetX: Float,
    private val offsetY: Float
) {
    fun width() = width

    fun height() = height

    fun offsetX() = offsetX

    fun offsetY() = offsetY
}
