package app.cart

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

class IncreaseButtonFactory(private val context: Context, private val owner: ProductTextBuilder) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatImageView(context, null).apply {
            setImageResource(R.drawable.st_incrase_icon)
            setScaleType(ImageView.ScaleType.FIT_XY)
            // Unlike the decrease button, it stays enabled at full opacity.
            setOnClickListener(ClickHandler2(owner, 0))
        }
    }
}
