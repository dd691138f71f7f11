/*
 * State shared by AdViewLoadListener instances: story groups, selection bounds, ids of groups
 * still awaiting an ad, loaded ad views, and the callback that receives each replaced group.
 */
package app.ads

import app.product.StoryAdConfig
import app.product.StoryGroup2
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener

class AdCache(
    val adViewCallback: (PeltedorAdViewListener) -> Unit,
    val groupUpdateCallback: (StoryGroup2, StoryGroup2) -> Unit
) {
    var adConfig: StoryAdConfig? = null
    var groups: List<StoryGroup2> = emptyList()
    var selectedIndex: Int = -1
    var maxCount: Int = -1
    var loadedIds: ArrayList<String> = ArrayList()
    var adViews: ArrayList<PeltedorAdView> = ArrayList()
}
