/*
 * Creates the panel's dismiss button: a center-cropped image view showing the dismiss drawable,
 * whose clicks go to the panel's shared click dispatcher.
 */
package app.product.ui

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevio.us.R

internal class CloseButtonFactory(
  private val context: Context,
  private val productPanel: ProductPanel
) : () -> AppCompatImageView {

  override fun invoke(): AppCompatImageView {
    return AppCompatImageView(context).apply {
      scaleType = ImageView.ScaleType.CENTER_CROP
      setImageResource(R.drawable.st_dismiss)
      // Shared click handler; the number selects this button's case.
      setOnClickListener(ClickDispatcher(productPanel, 1))
    }
  }
}
