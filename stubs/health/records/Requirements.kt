// Stand-ins for Health Connect's record value checks (requireNotLess, requireNotMore, requireNonNegative, requireInRange).
package health.records

/**
 * Bound checks that throw IllegalArgumentException; requireInRange tests the minimum before the
 * maximum.
 */
fun <T : Comparable<T>> T.requireNotLess(other: T, name: String) {
    require(this >= other) { "$name must not be less than $other, currently $this." }
}

fun <T : Comparable<T>> T.requireNotMore(other: T, name: String) {
    require(this <= other) { "$name must not be more than $other, currently $this." }
}

fun Long.requireNonNegative(name: String) {
    require(this >= 0) { "$name must not be negative" }
}

fun <T : Comparable<T>> T.requireInRange(min: T, max: T, name: String) {
    requireNotLess(min, name)
    requireNotMore(max, name)
}
