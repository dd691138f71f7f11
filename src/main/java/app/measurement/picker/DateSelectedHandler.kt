/*
 * Forwards a picked date and time string pair to the presenter's onDateSelected.
 */
package app.measurement.picker

class DateSelectedHandler(
  private val presenter: MeasurementPresenter
) : (String, String) -> Unit {

  override fun invoke(
    date: String,
    time: String
  ) {
    presenter.onDateSelected(date = date, time = time)
  }
}
