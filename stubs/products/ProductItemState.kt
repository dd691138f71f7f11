// Stand-in for RxJava's Predicate under a renamed name.
package products

interface ProductItemState {
    fun test(value: Any?): Boolean
}
