/*
 * Builds a single-line title view with a generated id and end ellipsis. Strike-through is added by
 * OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags, so the flags already set are kept.
 */
package app.product.ui

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class TitleTextViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatTextView(context).apply {
        id = View.generateViewId()
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        gravity = Gravity.FILL_HORIZONTAL or Gravity.CLIP_HORIZONTAL
        setLineSpacing(0f, 0f)
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setHorizontallyScrolling(false)
    }
}
