package app.ui4

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView

class TextView(context: Context) : AppCompatTextView(context) {

    /**
     * Sets the font's typeface, or one created from its family name, then calls onApplied.
     */
    fun applyFont(fontFamily: FontFamily, onApplied: () -> Unit) {
        typeface = fontFamily.typeface ?: Typeface.create(fontFamily.name, Typeface.NORMAL)
        onApplied()
    }
}
