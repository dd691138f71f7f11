// Stand-in for the stories SDK's view configuration: product, story text, moments and group styling.
package com.fentavio.peltedor.config

import android.graphics.Typeface
import app.currency.CurrencyPriceFormatter
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.config.styling.group.StoryGroupViewFactory
import com.fentavio.peltedor.config.styling.moments.PeltedorMomentsStyling

class PeltedorConfig(
    val product: ProductConfig = ProductConfig(),
    val story: StoryConfig = StoryConfig(),
    val moments: PeltedorMomentsStyling = PeltedorMomentsStyling.Builder().build(),
    val share: ShareConfig = ShareConfig(),
    val group: GroupConfig? = GroupConfig()
) {
    class ProductConfig(
        val isFallbackEnabled: Boolean = false,
        val priceFormatter: CurrencyPriceFormatter? = CurrencyPriceFormatter.Default
    )

    class StoryConfig(val _interactiveTypeface: Typeface? = null) {
        val interactiveTypeface: Typeface get() = _interactiveTypeface ?: Typeface.DEFAULT
    }

    class ShareConfig

    class GroupConfig(
        val groupViewFactory: StoryGroupViewFactory? = null,
        val size: StoryGroupSize = StoryGroupSize.Large,
        val iconWidth: Int = 80,
        val titleTypeface: Typeface? = null
    )
}
