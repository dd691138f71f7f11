// Stand-in for the stories SDK's product variant: a name/value pair such as colour/red.
package com.fentavio.peltedor.data.managers.product

data class STRProductVariant(val name: String, val value: String) {
    var order: Int? = null
    var isEnabled: Boolean = true
}
