package app.callbacks2

import android.content.Context
import app.ui.util.compressImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shrinks a large camera shot in place off the main thread, then hands the file back on the main
 * thread.
 */
suspend fun resizeLargeCameraImage(context: Context, file: File, onResized: (File) -> Unit) {
    withContext(Dispatchers.IO) { compressImage(file) }
    withContext(Dispatchers.Main) { onResized(file) }
}

/**
 * Same as resizeLargeCameraImage, for the copy of a gallery pick.
 */
suspend fun resizeLargeImage(context: Context, file: File, onResized: (File) -> Unit) {
    withContext(Dispatchers.IO) { compressImage(file) }
    withContext(Dispatchers.Main) { onResized(file) }
}
