package app.ui.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.math.floor
import kotlin.math.sqrt

// Target max pixel area for compressed images (e.g. ~ 1024x512 = 524,288 pixels)
private const val MAX_PIXELS = 1024 * 512

/**
 * Shrinks the JPEG in place so its pixel area is at most MAX_PIXELS, keeping the EXIF orientation.
 */
fun compressImage(file: File) {
    // First, get the bitmap dimensions without loading the full bitmap into memory
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // With inJustDecodeBounds this returns no bitmap and only fills outWidth and outHeight.
    BitmapFactory.decodeFile(file.absolutePath, options)
    val width = options.outWidth
    val height = options.outHeight

    // Compute target dimensions (preserving aspect ratio)
    val (targetWidth, targetHeight) = if (width * height <= MAX_PIXELS) {
        // If the bitmap is already within our max allowed pixels, no scaling needed
        Pair(width, height)
    } else {
        // Calculate scale factor to reduce total pixels to MAX_PIXELS
        val totalPixels = (width * height).toDouble()
        // For example, 4000x3000 gives sqrt(524288 / 12000000) ≈ 0.209 and a target of 836x627.
        val scaleFactor = sqrt(MAX_PIXELS / totalPixels)
        Pair(floor(width * scaleFactor).toInt(), floor(height * scaleFactor).toInt())
    }

    // Compute an inSampleSize for efficient decoding
    val widthSampleSize = width / targetWidth
    val heightSampleSize = height / targetHeight
    // Taking the smaller ratio keeps the decoded bitmap at least the target size on both axes. For
    // 4000x3000 both ratios are 4, so it decodes at 1000x750.
    val sampleSize = if (widthSampleSize > heightSampleSize) heightSampleSize else widthSampleSize

    // Now load the bitmap with inSampleSize to reduce memory use during decode
    options.inJustDecodeBounds = false
    options.inSampleSize = sampleSize
    val decodedBitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    // Scale the sampled bitmap down to the exact target dimensions
    val scaledBitmap = if (decodedBitmap != null &&
        (decodedBitmap.width > targetWidth || decodedBitmap.height > targetHeight)
    ) {
        Bitmap.createScaledBitmap(decodedBitmap, targetWidth, targetHeight, true).also {
            if (it !== decodedBitmap) decodedBitmap.recycle()
        }
    } else {
        decodedBitmap
    }
    if (scaledBitmap != null) {
        // Retrieve original EXIF orientation to preserve when saving
        val originalOrientation = ExifInterface(file.absolutePath).getAttribute(ExifInterface.TAG_ORIENTATION)

        // Write the (possibly resized) bitmap back to the file with high quality
        FileOutputStream(file).use { out ->
            // Quality 100 to maximize image quality
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            // Restore EXIF orientation on the new file
            val newExif = ExifInterface(file.absolutePath)
            newExif.setAttribute(ExifInterface.TAG_ORIENTATION, originalOrientation)
            newExif.saveAttributes()
            scaledBitmap.recycle()
        }
    }
}
