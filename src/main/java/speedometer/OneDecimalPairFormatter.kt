/*
 * Ignores the first argument and formats the second to one decimal place in the speedometer's
 * locale, e.g. (0, 5.26) gives 5.3.
 */
package speedometer

import com.pelmevio.views.speedometer.SpeedometerNeedle

class OneDecimalPairFormatter(private val speedometer: SpeedometerNeedle) :
    Function2<Number, Number, String> {
    override fun invoke(p1: Number, p2: Number): String {
        return String.format(speedometer.locale, "%.1f", p2.toFloat())
    }
}
