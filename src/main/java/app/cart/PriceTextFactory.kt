package app.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView

class PriceTextFactory(private val context: Context, private val owner: ProductTextBuilder) : Function0<Any> {

    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            setSingleLine(true)
            // The quantity is read only once, when the view is created; this factory does not
            // follow later changes.
            setText(owner.getQuantity().toString())
            setEllipsize(TextUtils.TruncateAt.END)
            setGravity(8388613)
            setIncludeFontPadding(false)
            setHorizontallyScrolling(false)
            setTextColor(Color.BLACK)
        }
    }
}
