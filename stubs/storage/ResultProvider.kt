// Stand-in for a deferred computation under a renamed name.
package storage

fun interface ResultProvider {
    fun compute(): Any?
}
