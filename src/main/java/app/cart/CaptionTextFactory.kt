package app.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class CaptionTextFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            setId(View.generateViewId())
            setEllipsize(TextUtils.TruncateAt.END)
            setSingleLine(true)
            setIncludeFontPadding(false)
            setTextColor(Color.parseColor("#616161"))
            // This runs after setSingleLine, which turns horizontal scrolling on, so this call
            // decides the final setting.
            setHorizontallyScrolling(false)
            setTextAlignment(5)
        }
    }
}
