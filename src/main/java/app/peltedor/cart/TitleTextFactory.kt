/*
 * Each call builds a new start-aligned text view with a fixed hex text color. It shows at most
 * three lines, and longer text ends in an ellipsis.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TitleTextFactory(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatTextView(context, null).apply {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 3
        includeFontPadding = false
        setHorizontallyScrolling(false)
        gravity = Gravity.START
        setTextColor(Color.parseColor("#212121"))
        // TEXT_ALIGNMENT_GRAVITY lets the START gravity above decide alignment, so alignment
        // follows layout direction.
        setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
        androidx.activity.n_2.g(this)
    }
}
