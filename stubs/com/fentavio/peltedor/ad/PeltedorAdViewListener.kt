// Stand-in for the stories SDK's ad load listener.
package com.fentavio.peltedor.ad

interface PeltedorAdViewListener {
    fun onLoad(adView: PeltedorAdView)
}
