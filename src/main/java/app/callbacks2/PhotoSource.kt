package app.callbacks2

/**
 * Where a picked photo came from.
 */
enum class PhotoSource {
    CAMERA,
    GALLERY
}
