// Stand-in for Health Connect's AggregateMetric under a renamed package: the data type, aggregation and field a metric totals, and the converter of its value.
package health.aggregate

class AggregateMetric<out T : Any>(
    val converter: Converter<*, T>,
    val dataTypeName: String,
    val aggregationType: Int,
    val fieldName: String?,
) {
    sealed interface Converter<in R, out T> : (R) -> T {
        fun interface FromLong<out T> : Converter<Long, T>

        fun interface FromDouble<out T> : Converter<Double, T>
    }

    companion object {
        fun <R : Any> doubleMetric(
            dataTypeName: String,
            aggregationType: Int,
            fieldName: String,
            mapper: (Double) -> R,
        ): AggregateMetric<R> = AggregateMetric(Converter.FromDouble(mapper), dataTypeName, aggregationType, fieldName)
    }
}
