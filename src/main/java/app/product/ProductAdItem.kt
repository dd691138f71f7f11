package app.product

import com.fentavio.peltedor.ad.PeltedorAdView

/**
 * An ad layer that shows the loaded ad view itself.
 */
class ProductAdItem(var adView: PeltedorAdView?) : PeltedorLayer() {
    override fun duplicate() = ProductAdItem(adView)
}
