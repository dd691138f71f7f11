// Stand-in for the stories SDK's view configuration: product, story text and moments styling.
package com.fentavio.peltedor.config

import android.graphics.Typeface
import app.currency.CurrencyPriceFormatter
import com.fentavio.peltedor.config.styling.moments.PeltedorMomentsStyling

class PeltedorConfig(
    val product: ProductConfig = ProductConfig(),
    val story: StoryConfig = StoryConfig(),
    val moments: PeltedorMomentsStyling = PeltedorMomentsStyling.Builder().build(),
    val share: ShareConfig = ShareConfig()
) {
    class ProductConfig(
        val isFallbackEnabled: Boolean = false,
        val priceFormatter: CurrencyPriceFormatter? = CurrencyPriceFormatter.Default
    )

    class StoryConfig(val _interactiveTypeface: Typeface? = null) {
        val interactiveTypeface: Typeface get() = _interactiveTypeface ?: Typeface.DEFAULT
    }

    class ShareConfig
}
