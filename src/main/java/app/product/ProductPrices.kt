/*
 * Turns an STRProductItem into display text with CurrencyPriceFormatter through static helpers
 * that Java can call. Both helpers return the default currency symbol for a null item. They return
 * an empty string when that symbol is null or empty.
 */
package app.product

import app.currency.CurrencyPriceFormatter
import com.fentavio.peltedor.data.managers.product.STRProductItem

abstract class ProductPrices : ProductPriceBase() {

    companion object {
        @JvmStatic
        fun formatSpecialPrice(price: STRProductItem?, currencyPriceFormatter: CurrencyPriceFormatter?, defaultCurrencySymbol: String?): String {
            if (price == null) return defaultCurrencySymbol.orEmpty()
            // This formats the item's regular price field, not a separate special amount.
            // hasSpecialPrice only decides whether any text appears, and a null formatter yields
            // an empty string.
            return if (!defaultCurrencySymbol.isNullOrEmpty() && price.hasSpecialPrice()) {
                currencyPriceFormatter?.let {
                    val priceValue = price.price
                    it.format(price.currency, priceValue)
                }.orEmpty()
            } else {
                ""
            }
        }

        @JvmStatic
        fun formatSalesPrice(price: STRProductItem?, currencyFormatter: CurrencyPriceFormatter?, defaultCurrencySymbol: String?): String {
            if (price == null) return defaultCurrencySymbol.orEmpty()
            return if (!defaultCurrencySymbol.isNullOrEmpty()) {
                currencyFormatter?.let {
                    // The sales price wins when present. For example, salesPrice 8 with price 10
                    // formats 8, and a null salesPrice formats 10.
                    val priceValue = when {
                        price.salesPrice != null -> price.salesPrice
                        else -> price.price
                    }
                    it.format(price.currency, priceValue)
                    // Falls back to the regular price when the sales price yields no text
                } ?: currencyFormatter?.format(price.currency, price.price).orEmpty()
            } else {
                ""
            }
        }

    }
}
