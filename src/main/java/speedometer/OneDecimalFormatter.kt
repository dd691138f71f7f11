/*
 * Formats a number to one decimal place in the speedometer's locale, e.g. 12.34 becomes 12.3 in an
 * English locale.
 */
package speedometer

import com.pelmevio.views.speedometer.SpeedometerNeedle

class OneDecimalFormatter(private val speedometer: SpeedometerNeedle) :
    Function1<Number, String> {
    override fun invoke(value: Number): String {
        return String.format(speedometer.locale, "%.1f", value.toFloat())
    }
}
