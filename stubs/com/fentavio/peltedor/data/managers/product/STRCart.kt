// Stand-in for the stories SDK's cart: its lines, totals and currency.
package com.fentavio.peltedor.data.managers.product

data class STRCart(
    val items: List<STRCartItem>,
    val totalPrice: Float,
    val oldTotalPrice: Float?,
    val currency: String
)
