package app.callbacks2

/**
 * Where a picked photo came from: the camera (request 1) or the gallery (request 2).
 */
enum class PhotoSource {
    CAMERA,
    GALLERY
}
