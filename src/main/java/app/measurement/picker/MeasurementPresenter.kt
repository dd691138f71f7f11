/*
 * Abstract base for a fitness screen that receives date-time and measurement picks; handlers set
 * measurementSystem, which defaults to METRIC, and then call the matching abstract callback.
 */
package app.measurement.picker

import app.callbacks2.FitnessActivity
import app.dialogs.HeightPickerDialog
import app.units.UnitSystem

abstract class MeasurementPresenter() : FitnessActivity() {

  abstract fun onDateSelected(
    date: String,
    time: String
  )

  abstract fun onMetricSelected(
    measurementSystem: UnitSystem,
    metric: Float,
    valueText: String
  )

  companion object {

    @JvmStatic
    fun formatFeetInches(value: Float): String {
      val floatFeet = 12f
      HeightPickerDialog.Companion
      // The value counts inches: 70 gives 5 feet 10 inches, and 70.9 gives the same, since the
      // fractions are truncated.
      val feet = (value / floatFeet).toInt()
      val inches = (value % floatFeet).toInt()
      return HeightPickerDialog.formatHeight(feet = feet, inches = inches)
    }
  }

  var measurementSystem = UnitSystem.METRIC
}
