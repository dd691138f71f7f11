/*
 * Multiplies every entry of values into count at construction, then allocates buffer as a
 * FloatArray of count elements; an empty array makes multiplyAll throw.
 */
package app.intmath

class ProductBuffer(var values: IntArray) {
    companion object ProductCalculator {
        fun multiplyAll(values: IntArray): Int {
            if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")

            var val0 = values[0]
            for (ix in 1..values.size-1) {
                val value = values[ix]
                val0 *= value
            }
            return val0
        }
    }

    var count = ProductCalculator.multiplyAll(values)

    var buffer = FloatArray(count)
}
