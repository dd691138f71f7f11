/*
 * Callback contract reporting an image's edited settings (brightness, contrast, perspective,
 * filter, erase, reset) and a dismissal.
 */
package app.callbacks2

interface PhotoListener {

    fun onImageSettingsChanged(
        imageId: Int,
        brightness: Float,
        contrast: Float,
        perspective: String,
        hasChanged: Boolean,
        filterName: String?,
        erase: Int?,
        resetImage: Boolean = false
    )

    fun onDismiss()
}
