/*
 * Loads images into ImageViews through Glide from URLs, files, drawable resources or any Glide
 * model, cropped to a circle or to fill the view. Each call starts a new request tied to the
 * context's lifecycle and ends with into(target). loadCircleImage alone uses its own target so it
 * can paint an optional border ring onto the decoded bitmap, and it shares one lazily built
 * options object.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.File
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.min
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object ImageLoader {
    // Locked options instance shared by all circle image requests
    private val circleImageOptions: RequestOptions by lazy { RequestOptions().circleCrop().autoClone() }

    /**
     * asBitmap shows an animated source as a still image.
     */
    fun loadImage(context: Context, url: String, target: ImageView) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .circleCrop()
            .into(target)
    }

    fun loadImagePlain(context: Context, imageUrl: String, target: ImageView) {
        Glide.with(context)
            .load(imageUrl)
            .circleCrop()
            .into(target)
    }

    /**
     * Center crop with no circle; caching is Glide's default, as in the other URL loaders.
     */
    fun loadUrlCached(context: Context, url: String, target: ImageView) {
        Glide.with(context)
            .load(url)
            .centerCrop()
            .into(target)
    }

    @JvmStatic
    fun loadUrl(context: Context, imageUrl: String, target: ImageView) {
        Glide.with(context)
            .load(imageUrl)
            .circleCrop()
            .into(target)
    }

    /**
     * Files skip Glide's disk cache entirely; circleCrop chooses a circle or a view-filling center
     * crop.
     */
    fun loadFile(context: Context, file: File, target: ImageView, circleCrop: Boolean) {
        if (circleCrop) {
            Glide.with(context)
                .load(file)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into(target)
        } else {
            Glide.with(context)
                .load(file)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(target)
        }
    }

    @JvmStatic
    fun loadCircleImage(context: Context, target: ImageView, url: Any?, borderWidth: Float = 0f, borderColor: Int = -1) {
        Glide.with(context).asBitmap().load(url).apply(circleImageOptions).into(object : BitmapImageViewTarget(target) {
            // A null resource clears the view.
            override fun setResource(resource: Bitmap?) {
                var resource: Bitmap? = resource
                val bitmapDrawable: RoundedBitmapDrawable?
                if (resource != null) {

                    if (borderWidth > 0) {
                        val border = (borderWidth * 2).toInt()
                        val cx = resource.width / 2
                        val cy = resource.height / 2
                        val radius = min(cx, cy)

                        // E.g. a 100x100 bitmap with borderWidth 4 gets a 108x108 canvas, radius
                        // 50 and centre (54,54), so the image drawn at (4,4) fills the circle; a
                        // width of 1.3 truncates to 2 extra pixels.
                        val borderBitmap = Bitmap.createBitmap(resource.width + border, resource.height + border, Bitmap.Config.ARGB_8888)

                        val centerX = cx + borderWidth
                        val centerY = cy + borderWidth
                        val paint = Paint()
                        val canvas = Canvas(borderBitmap)

                        canvas.drawARGB(0, 0, 0, 0)

                        paint.isAntiAlias = true
                        paint.style = Paint.Style.FILL
                        canvas.drawCircle(centerX, centerY, radius.toFloat(), paint)
                        // SRC_IN keeps the image only inside the filled circle, making its corners
                        // transparent.
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        canvas.drawBitmap(resource, borderWidth, borderWidth, paint)
                        paint.xfermode = null

                        paint.style = Paint.Style.STROKE
                        paint.color = borderColor
                        paint.strokeWidth = borderWidth
                        // The stroke is centred on the image edge: width 4 spans radius 48 to 52,
                        // half over the image.
                        canvas.drawCircle(centerX, centerY, radius * 1f, paint)
                        resource = borderBitmap
                    }

                    bitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    // Clips to a circle of the shorter side, trimming non-square images.
                    bitmapDrawable.isCircular = true
                } else {
                    bitmapDrawable = null
                }
                target.setImageDrawable(bitmapDrawable)
            }
        })
    }

    /**
     * The transition is applied only when given; resources always skip the disk cache.
     */
    fun loadResource(context: Context, resource: Int, target: ImageView, placeholder: DrawableTransitionOptions?) {
        if (placeholder != null) {
            Glide.with(context)
                .load(resource)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(placeholder)
                .into(target)
        } else {
            Glide.with(context)
                .load(resource)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(target)
        }
    }
}
