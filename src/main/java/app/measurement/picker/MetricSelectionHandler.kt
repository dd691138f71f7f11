/*
 * Unpacks a unit-and-value pick, stores the unit on the presenter first, builds the display text,
 * then passes all three to onMetricSelected.
 */
package app.measurement.picker

import app.units.UnitSystem

class MetricSelectionHandler(
  private val presenter: MeasurementPresenter
) : (Pair<UnitSystem, Float>) -> Unit {

  override fun invoke(selectionResult: Pair<UnitSystem, Float>) {
    val (measurementSystem, value) = selectionResult
    presenter.measurementSystem = measurementSystem
    // METRIC truncates, so 72.9 shows "72"; IMPERIAL is formatted as feet and inches.
    val valueText = when (measurementSystem) {
      UnitSystem.METRIC                       -> value.toInt()
          .toString()
      UnitSystem.IMPERIAL                     -> MeasurementPresenter.formatFeetInches(value = value)
    }
    presenter.onMetricSelected(measurementSystem, value, valueText)
  }
}
