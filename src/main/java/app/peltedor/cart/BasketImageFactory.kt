/*
 * Each call builds a new image view that shows the basket drawable stretched to fill its bounds.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

class BasketImageFactory(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatImageView(context, null).apply {
        setImageResource(R.drawable.st_basket)
        scaleType = ImageView.ScaleType.FIT_XY
        // SRC_IN keeps the drawable's shape but paints every visible pixel black.
        setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }
}
