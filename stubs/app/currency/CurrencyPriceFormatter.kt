// Stand-in for the stories SDK's product price formatter: a price and its currency code as text.
package app.currency

import java.text.NumberFormat
import java.util.Currency

fun interface CurrencyPriceFormatter {
    fun format(currency: String?, price: Float?): String?

    companion object {
        /** The SDK's default: the device locale's currency format, null without a price. */
        val Default = CurrencyPriceFormatter { currency, price ->
            price?.let {
                val format = NumberFormat.getCurrencyInstance()
                currency?.let { code -> runCatching { format.currency = Currency.getInstance(code) } }
                format.format(it.toDouble())
            }
        }
    }
}
