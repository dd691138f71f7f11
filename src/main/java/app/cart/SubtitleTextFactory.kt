package app.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SubtitleTextFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            setId(View.generateViewId())
            // Single line with an end ellipsis: long text is cut with an ellipsis, not wrapped.
            setSingleLine(true)
            setEllipsize(TextUtils.TruncateAt.END)
            setIncludeFontPadding(false)
            setTextColor(Color.parseColor("#212121"))
            setHorizontallyScrolling(false)
        }
    }
}
