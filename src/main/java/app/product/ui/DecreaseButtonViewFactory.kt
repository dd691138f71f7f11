/*
 * Builds the stretched decrease-icon button. It starts disabled and at 30% opacity, so taps don't
 * reach its ClickDispatcher (position 0, which decrements the quantity) until it is enabled.
 */
package app.product.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

internal class DecreaseButtonViewFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = AppCompatImageView(context).apply {
        setImageResource(R.drawable.st_decrease_icon)
        scaleType = ImageView.ScaleType.FIT_XY
        isEnabled = false
        alpha = 0.3f
        setOnClickListener(ClickDispatcher(state, 0))
    }
}
