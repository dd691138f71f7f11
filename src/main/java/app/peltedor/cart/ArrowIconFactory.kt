/*
 * Creates a right-arrow image view whose drawable is stretched to fill its bounds.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ArrowIconFactory (val mContext: Context) : () -> AppCompatImageView {

    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(com.pelmevio.us.R.drawable.st_right_arrow_icon)
            // SRC_IN keeps the drawable's shape and alpha but paints it solid white.
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

    }
}
