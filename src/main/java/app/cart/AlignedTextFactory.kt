/*
 * Builds a new single-line text view on each call, with a generated id, end ellipsis, no font
 * padding, dark text and the alignment value noted below.
 */
package app.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class AlignedTextFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            // Each call generates a new id, so no two views built here share one.
            setId(View.generateViewId())
            setEllipsize(TextUtils.TruncateAt.END)
            setSingleLine(true)
            setIncludeFontPadding(false)
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#212121"))
            setTextAlignment(5) // TEXT_ALIGNMENT_VIEW_START
        }
    }
}
