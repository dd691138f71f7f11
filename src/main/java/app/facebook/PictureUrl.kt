package app.facebook

/**
 * The address of a Facebook profile picture.
 */
data class PictureUrl(
    val url: String?
)
