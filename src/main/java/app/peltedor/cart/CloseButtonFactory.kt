/*
 * Creates a close icon showing the st_dismiss drawable, centre-cropped, with a ClickHandler2 built
 * from the host and 1 as its click listener.
 */
package app.peltedor.cart

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.cart.ClickHandler2
import com.pelmevio.us.R

internal class CloseButtonFactory(
    private val context: Context,
    private val host: StoryCartHost
) : (() -> AppCompatImageView) {
    override fun invoke(): AppCompatImageView = AppCompatImageView(context, null).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.st_dismiss)
        setOnClickListener(ClickHandler2(host, 1))
    }
}
