package app.cart

import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatTextView

class TextSetter(private val view: AppCompatTextView) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        // The cast throws on null or on anything but a SpannableStringBuilder.
        view.setText(o as SpannableStringBuilder)
    }
}
