package app.measurement.picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the presenter's two-argument onDateSelected; invoking forwards both strings
 * unchanged.
 */
internal class DateSelectedHandler(
  presenter: MeasurementPresenter
) : FunctionReferenceImpl(
    2, presenter, MeasurementPresenter::class.java, "onDateSelected",
    "onDateSelected(Ljava/lang/String;Ljava/lang/String;)V", 0
), (String, String) -> Unit {

  override fun invoke(
    date: String,
    time: String
  ) {
    (receiver as MeasurementPresenter).onDateSelected(date = date, time = time)
  }
}
