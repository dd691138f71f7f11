package app.facebook

/**
 * Mirrors the Graph picture JSON, holding its nested "data" object as PictureUrl.
 */
data class PictureData(
    val data: PictureUrl
)
