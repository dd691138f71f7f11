/*
 * Builds an image view showing the round error drawable. FIT_XY stretches it to fill its bounds
 * whatever the aspect ratio.
 */
package app.product.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

internal class ErrorImageViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatImageView(context).apply {
        setImageResource(R.drawable.st_round_error)
        scaleType = ImageView.ScaleType.FIT_XY
    }
}
