/*
 * Each call returns a new image view showing the round error drawable. FIT_XY stretches it to the
 * view's bounds without keeping its aspect ratio.
 */
package app.peltedor.cart

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

class RoundErrorImageFactory(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatImageView(context, null).apply {
        setImageResource(R.drawable.st_round_error)
        scaleType = ImageView.ScaleType.FIT_XY
    }
}
