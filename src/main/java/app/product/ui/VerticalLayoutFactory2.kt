/*
 * Creates an empty LinearLayout that stacks its children vertically.
 */
package app.product.ui

import android.content.Context
import android.widget.LinearLayout

internal class VerticalLayoutFactory2(
  private val context: Context
) : () -> LinearLayout {

  override fun invoke(): LinearLayout {
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
    }
  }
}
