package app.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TitleTextFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            setId(View.generateViewId())
            setSingleLine(true)
            setEllipsize(TextUtils.TruncateAt.END)
            setIncludeFontPadding(false)
            setLineSpacing(0.0f, 0.0f)
            // The OR keeps every paint flag already set and only adds this one.
            setPaintFlags(getPaintFlags() or 16)
            setTextColor(Color.parseColor("#757575"))
            setHorizontallyScrolling(false)
        }
    }
}
