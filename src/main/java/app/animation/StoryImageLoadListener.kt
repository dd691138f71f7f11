/*
 * Tallies Glide results for a story view's layer images on the view's shared atomic counters;
 * successes fire onImageReady once the count reaches the layer's image count, and a failure posts
 * a LayerLoadFailRunnable to the main thread.
 */
package app.animation

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/** Image load listener that counts loaded and failed layer images and fires onImageReady once all are loaded. */
class StoryImageLoadListener(private val storyView: StoryLayerView) : com.bumptech.glide.request.RequestListener<Any?> {
    override fun onResourceReady(
        resource: Any?, model: Any?, target: com.bumptech.glide.request.target.Target<Any?>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean
    ) : Boolean {
        val loaded = storyView.loadedCount.incrementAndGet()
        if (loaded == storyView.peltedorLayer.images.size) {
            // Resetting before the callback lets the next batch fire; with 3 images, loads 1 and 2
            // do nothing, and load 3 resets and fires.
            storyView.loadedCount.set(0)
            storyView.onImageReady()
        }
        return false
    }

    override fun onLoadFailed(
        e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Any?>?, isFirstResource: Boolean
    ) : Boolean {
        val failed = storyView.failedCount.incrementAndGet()
        // failedCount is not reset here, so only its first failure posts.
        if (failed == 1) {
            // Post the failure handler to main.
            Handler(Looper.getMainLooper()).post(
                LayerLoadFailRunnable(storyView, 1))
        }
        return false
    }
}
