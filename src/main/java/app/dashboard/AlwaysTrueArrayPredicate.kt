/*
 * A predicate over an object array that accepts every input.
 */
package app.dashboard

object AlwaysTrueArrayPredicate : Function1<Array<Any>, Boolean> {
    override fun invoke(ranges: Array<Any>): Boolean = true
}
