package app.util

import android.text.InputFilter
import android.text.Spanned
import nq.Logger

class RangeInputFilter(val minValue: Int, val maxValue: Int, val onResult: (Boolean) -> Unit) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // The typed text replaces the edited range of the current text, so typing 3 after 12 checks 123.
            val newVal = (dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend));

            val input = newVal.toInt()

            val minVal: Int = minValue
            val maxVal: Int = maxValue

            Logger.i("CheckaddTextChangedListener : isInRange: $input")

            // Reports whether the value is zero or above the maximum
            onResult.invoke(input == 0 || input > maxVal)

            // Equal bounds take the else branch and allow only that one value.
            if (maxVal > minVal) {
                if (minVal <= input && input <= maxVal) return null // allow this input
            } else { // bounds may be given in either order
                if (maxVal <= input && input <= minVal) return null // allow this input
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        // An empty result drops the typed characters, and non-numeric or overflowing text lands
        // here without calling onResult.
        return "" // reject this input
    }
}
