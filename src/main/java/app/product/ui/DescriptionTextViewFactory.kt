/*
 * Builds a text view of up to three lines that ellipsizes at the end. It uses start gravity and a
 * fixed text color, and TEXT_ALIGNMENT_GRAVITY lets that gravity decide the alignment.
 */
package app.product.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class DescriptionTextViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatTextView(context).apply {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 3
        includeFontPadding = false
        setHorizontallyScrolling(false)
        gravity = Gravity.START
        setTextColor(Color.parseColor("#212121"))
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        androidx.activity.n_2.g(this)
    }
}
