package app.product.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * A four-argument callback that ignores all its arguments, so neither function argument is ever
 * invoked.
 */
internal object ProductItemLambda4 :
    (STRProductItem, Int, (Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(p1: STRProductItem, p2: Int, p3: (Any?) -> Unit, p4: (Any?) -> Unit) {
    }
}
