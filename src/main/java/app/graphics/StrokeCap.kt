package app.graphics

/**
 * Controls the shape at the ends of the stroke.
 */
enum class StrokeCap {
    /**
     * The stroke ends with a rounded end.
     */
    ROUND,

    /**
     * The stroke is cut off at the end point.
     */
    BUTT
}
