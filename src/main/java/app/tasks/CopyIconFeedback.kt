/*
 * Shows copy feedback on an icon: tints it with a fixed colour, swaps in the copied drawable, and
 * starts a 300 fade-out through AnimationHelper with no end callback.
 */
package app.tasks

import android.graphics.Color
import android.widget.ImageView
import com.pelmevio.us.R
import resources.DrawableLoader

class CopyIconFeedback(
    private val imageView: ImageView,
    private val helper: AnimationHelper
) : () -> Unit {
    override fun invoke() {
        imageView.setColorFilter(Color.parseColor("#01EA85"))
        val icon = DrawableLoader.getDrawable(
            imageView.context,
            R.drawable.st_copied
        )
        imageView.setImageDrawable(icon)
        helper.fadeOut(imageView, 300L, null)
    }
}
