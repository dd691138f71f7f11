package app.product.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * A callback that takes an STRProductItem and ignores it.
 */
internal object ProductItemLambda1 : (STRProductItem) -> Unit {
    override fun invoke(p1: STRProductItem) {
    }
}
