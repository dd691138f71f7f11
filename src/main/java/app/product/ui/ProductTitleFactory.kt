/*
 * Creates a start-aligned dark title view with no font padding; it sets no text, so callers must
 * fill it in.
 */
package app.product.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

internal class ProductTitleFactory(
  private val context: Context
) : () -> TextView {

  override fun invoke(): TextView {
    return AppCompatTextView(context).apply {
      gravity = Gravity.START
      setTextColor(Color.parseColor("#212121"))
      includeFontPadding = false
      setHorizontallyScrolling(false)
    }
  }
}
