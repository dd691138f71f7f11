/*
 * Creates the panel's single-line grey label, cutting off overflow with a trailing ellipsis.
 */
package app.product.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

internal class ProductLabelFactory(
  private val context: Context,
  private val productPanel: ProductPanel
) : () -> TextView {

  override fun invoke(): TextView {
    return AppCompatTextView(context).apply {
      isSingleLine = true
      setTextColor(Color.parseColor("#616161"))
      // The text is read once at creation and uppercased, so later changes to the layer title are
      // not shown.
      text = productPanel.layer.bottomSheetDescriptionTitle.uppercase()
      ellipsize = TextUtils.TruncateAt.END
      includeFontPadding = false
      setHorizontallyScrolling(false)
    }
  }
}
