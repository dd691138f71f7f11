/*
 * Records Bitmap load outcomes through the shared Logger, one line when an image is ready and one
 * when loading fails.
 */
package app.dashboard

import android.graphics.Bitmap
import imageerror.ImageLoadException
import imageloading.ImageRequestListener
import nq.Logger

class GlideImageListener : ImageRequestListener<Bitmap> {
    /**
     * Both callbacks only log and return false.
     */
    override fun onResourceReady(resource: Bitmap?, isImageLoadedInCache: Boolean): Boolean {
        Logger.log("Glide: onResourceReady")
        return false
    }

    override fun onLoadFailed(e: ImageLoadException?): Boolean {
        // A null e is still logged, with both the message and the exception printed as "null".
        Logger.log("Glide: onLoadFailed ${e?.message} $e")
        return false
    }
}
