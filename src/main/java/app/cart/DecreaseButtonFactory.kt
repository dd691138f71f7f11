package app.cart

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

class DecreaseButtonFactory(private val context: Context, private val owner: ProductTextBuilder) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatImageView(context, null).apply {
            setImageResource(R.drawable.st_decrease_icon)
            setScaleType(ImageView.ScaleType.FIT_XY)
            // The button starts in the disabled, 0.3-alpha state that QuantityProperty sets for a
            // quantity of 0 or less.
            setEnabled(false)
            setAlpha(0.3f)
            setOnClickListener(ClickHandler(owner, 0))
        }
    }
}
