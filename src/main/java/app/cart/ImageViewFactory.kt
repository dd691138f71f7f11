package app.cart

import android.content.Context
import android.widget.ImageView

class ImageViewFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return ImageView(context).apply {
            // Center-crop fills the bounds, cropping whatever overflows them.
            setScaleType(ImageView.ScaleType.CENTER_CROP)
        }
    }
}
