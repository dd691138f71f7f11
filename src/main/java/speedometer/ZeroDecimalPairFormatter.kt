/*
 * Ignores the first argument and formats the second with no decimals in the speedometer's locale,
 * e.g. (1, 3.6) gives 4.
 */
package speedometer

import com.pelmevio.views.speedometer.SpeedometerNeedle

class ZeroDecimalPairFormatter(private val speedometer: SpeedometerNeedle) :
    Function2<Number, Number, String> {
    override fun invoke(p1: Number, p2: Number): String {
        return String.format(speedometer.locale, "%.0f", p2.toFloat())
    }
}
