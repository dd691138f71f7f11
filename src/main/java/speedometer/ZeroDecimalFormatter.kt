/*
 * Formats a number with no decimals in the speedometer's locale, rounding half up, so 7.5 becomes
 * 8.
 */
package speedometer

import com.pelmevio.views.speedometer.SpeedometerNeedle

class ZeroDecimalFormatter(private val speedometer: SpeedometerNeedle) :
    Function1<Number, String> {
    override fun invoke(value: Number): String {
        return String.format(speedometer.locale, "%.0f", value.toFloat())
    }
}
