/*
 * Builds a new ImageView on each invoke, with a freshly generated view id and bounds adjusted to
 * the link drawable's aspect ratio.
 */
package app.animation

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelmevio.us.R

/** Creates an ImageView showing the link icon. */
class LinkIconFactory(private val ctx: Context) : () -> ImageView {
    override fun invoke(): ImageView {
        val iv = ImageView(ctx)
        iv.id = View.generateViewId()
        iv.adjustViewBounds = true
        iv.setImageResource(R.drawable.st_link)
        return iv
    }
}
