// Stand-in for the stories SDK's cart line: a product, its quantity and the line's prices.
package com.fentavio.peltedor.data.managers.product

data class STRCartItem(
    val item: STRProductItem?,
    val quantity: Int,
    val totalPrice: Float?,
    val oldTotalPrice: Float?
)
