package app.util

import android.content.Context
import com.pelmevio.us.R
import java.text.DecimalFormat
import kotlin.math.abs

object WeightFormatter {
    val decimalFormat = DecimalFormat("#.#")

    /**
     * Get localized weight unit string.
     * @return String in kg or lbs
     */
    fun getWeightUnit(
        context: Context,
        weightUnit: String?
    ): String {
        // Anything other than exactly "kg", including null, is shown as lbs.
        return if (weightUnit == "kg") context.getString(R.string.kg) else context.getString(R.string.lbs)
    }

    /**
     * @param value Float value
     * @param weightUnit String weightUnit is "kg" or "lbs"
     * @param addSign Boolean
     * @param context Context
     * @return String value + weight unit
     */
    @JvmStatic
    fun formatWeight(
        context: Context,
        value: Float,
        weightUnit: String?,
        addSign: Boolean
    ): String {
        val weightUnit = getWeightUnit(context, weightUnit)
        val intValue = value.toInt()
        // Whole values use the integer strings, so 70.0 prints as 70 while 70.5 uses the float
        // strings.
        if (value - intValue != 0f) {
            // The plus-sign strings apply only when addSign is set and the value is positive. Zero
            // and negative values use the plain strings.
            return if (addSign && value > 0) context.getString(
                R.string.weight_float_value_positive,
                value,
                weightUnit
            ) else context.getString(R.string.weight_float_value, value, weightUnit)
        } else {
            return if (addSign && value > 0) context.getString(
                R.string.weight_decimal_value_positive,
                intValue,
                weightUnit
            ) else context.getString(R.string.weight_decimal_value, intValue, weightUnit)
        }
    }

    /**
     * Format value as percentage: `+x.xx%`.
     * @param value initial value
     * @return String result
     */
    @JvmStatic
    fun formatPercent(value: Float): String {
        return formatSignedFloat(value) + "%"
    }

    fun formatDecimal(value: Float): String = decimalFormat.format(value)

    fun formatSignedFloat(value: Float): String {
        // Rounds to at most two decimals and drops trailing zeros. 1.5 gives +1.5 and -0.256 gives
        // -0.26. The decimal separator follows the default locale.
        return (if (value > 0) "+" else "") + DecimalFormat("0.##").format(value)
    }

    /**
     * Format number like 102589 -> 102K
     * @param toFormat initial value
     * @return formatted string
     */
    fun formatCompact(toFormat: Int): String {
        if (abs(toFormat / 1000000000) > 1) return (toFormat / 1000000000).toString() + "B"
        // Integer division truncates, and > 1 needs at least twice the unit. 1999 stays 1999, 2500
        // gives 2K, 102589 gives 102K and -2500 gives -2K.
        if (abs(toFormat / 1000000) > 1) return (toFormat / 1000000).toString() + "M"
        if (abs(toFormat / 1000) > 1) return (toFormat / 1000).toString() + "K"
        return toFormat.toString()
    }
}
