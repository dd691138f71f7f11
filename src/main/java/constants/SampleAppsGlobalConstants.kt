package constants

/**
 * The placeholder avatar for members without a photo, as a URI the image loader reads from the
 * app's own resources.
 */
object SampleAppsGlobalConstants {
    const val dummyImage = "android.resource://com.pelmevio.us/drawable/ic_default_avatar"
}
