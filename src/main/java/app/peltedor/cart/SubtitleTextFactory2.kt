/*
 * Each call builds a new centered text view with a fixed hex text color. It shows one to three
 * lines and ends in an ellipsis when the text is longer.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SubtitleTextFactory2(private val context: Context) : () -> Any {
    override fun invoke() = AppCompatTextView(context, null).apply {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 3
        minLines = 1
        includeFontPadding = false
        setHorizontallyScrolling(false)
        // Unlike TitleTextFactory, this centers its text and also sets minLines to 1.
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#212121"))
        setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
        androidx.activity.n_2.g(this)
    }
}
