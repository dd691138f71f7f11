/*
 * Builds one story tile: a rounded card of fixed height whose width follows the image's aspect
 * ratio, with a bordered view laid over the image. setupView first fetches the image as a bitmap
 * only to measure it. In the listener it then sizes the image and border views, adds them to the
 * card, and starts a second, disk-cached load into the image view. clear cancels both Glide
 * requests and detaches the views. Calling setupView again without clear would add a card that
 * already has a parent, which Android rejects.
 */
package app.peltedor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.Target
import card.StoryCardView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import shared.SharedModels
import util.DrawableUtils

@SuppressLint("ViewConstructor")
internal class StoryItemView(context: Context) : FrameLayout(context) {

    private val cardView by lazy {
        StoryCardView(context).apply {
            cardElevation = 0.0f
        }
    }

    private val imageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    private val imageBorder by lazy {
        View(context)
    }

    var imageRequest: Target<*>? = null

    fun clear() {
        com.bumptech.glide.Glide.with(context.applicationContext).clear(imageView)
        com.bumptech.glide.Glide.with(context.applicationContext).clear(imageRequest)
        cardView.removeAllViews()
        removeAllViews()
    }

    fun setupView(resource: String) {
        // The height is 43.5% of the matchScreen width. For example, a width of 1080 gives 469, a
        // radius of 30 (0.065 × 469 = 30.485, truncated) and a border of 4.
        val heightWidth = (SharedModels.matchScreen().width() * 0.435).toInt()
        val radius = (0.065f * heightWidth.toFloat()).toInt().toFloat()

        cardView.setRadius(radius * 1.1f)

        imageBorder.background = DrawableUtils.createRoundedDrawable(
            this,
            0,
            radius,
            Color.parseColor("#EEEEEE"),
            (heightWidth.toFloat() * 0.01f).toInt(),
            1
        )

        // The width wraps the card's content, which is only added once the measuring load has
        // reported its ratio.
        addView(
            cardView,
            LayoutParams(LayoutParams.WRAP_CONTENT, heightWidth).apply {
                gravity = Gravity.CENTER
            }
        )

        // The handle to the measuring request is kept so that clear can cancel it.
        imageRequest = com.bumptech.glide.Glide.with(context.applicationContext)
            .asBitmap()
            .load(resource)
            .listener(SizeRatioListener {

                // Width follows the image's aspect ratio at the fixed height
                val width = (it?.let { ratio -> heightWidth / ratio } ?: heightWidth).toInt()

                // The image and its border get the same size so the border lies exactly over the
                // image. For example, a ratio of 1.5 at height 469 gives a width of 312; a null
                // ratio gives a square.
                cardView.addView(
                    imageView,
                    LayoutParams(width, heightWidth)
                )

                cardView.addView(
                    imageBorder,
                    LayoutParams(width, heightWidth)
                )

                // The visible image comes from this separate request, cached on disk with the ALL
                // strategy, after both views are in place.
                loadImage(resource)
            })
            .submit()
    }

    private fun loadImage(resource: String) {
        com.bumptech.glide.Glide.with(context.applicationContext)
            .load(resource)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
