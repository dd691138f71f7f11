/*
 * Builds the stretched increase-icon button. Unlike the decrease button, it starts enabled, and
 * its clicks go to app.cart.ClickHandler with the item state and the value 3.
 */
package app.product.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.cart.ClickHandler
import com.pelmevio.us.R

internal class IncreaseButtonViewFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = AppCompatImageView(context).apply {
        setImageResource(R.drawable.st_incrase_icon)
        scaleType = ImageView.ScaleType.FIT_XY
        setOnClickListener(ClickHandler(state, 3))
    }
}
