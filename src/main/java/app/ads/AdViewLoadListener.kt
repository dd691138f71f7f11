/*
 * Turns each loaded ad view into a one-story ad group and passes it, with the pending group it
 * replaces, to the cache's groupUpdateCallback. The pending-id list is trimmed and a target group
 * is claimed while holding the AdCache lock, so no two listeners claim the same id. The story's
 * layers are copies of the configured layers, each filled from the ad's custom data or given the
 * ad view.
 */
package app.ads

import app.product.ProductAdItem
import app.product.ProductKindItem
import app.product.ProductValueItem
import app.product.ProductNameItem
import app.product.ProductKeyItem
import app.product.Story2
import app.product.StoryGroup2
import app.product.PeltedorLayerItem
import app.product.BuyNowSuccessCallback
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener

class AdViewLoadListener(
    private val cache: AdCache,
    private val group: StoryGroup2,
    private val index: Int
) : PeltedorAdViewListener {

    override fun onLoad(adView: PeltedorAdView) {
        cache.adViews.add(adView)
        
        var groupToUpdate: StoryGroup2? = null
        
        synchronized(cache) {
            // When both conditions hold, ids of groups from selectedIndex up to maxCount,
            // exclusive, leave the pending list. For example, selectedIndex 2 and maxCount 5
            // remove the ids of groups 2, 3 and 4, so none of those groups is chosen below.
            if (index <= cache.maxCount && cache.selectedIndex < cache.maxCount) {
                for (i in cache.selectedIndex until cache.maxCount) {
                    cache.loadedIds.remove(cache.groups[i].id)
                }
            }
            
            // If this listener's own group is no longer pending, another group is used. Its id
            // comes from first() over the remaining ids.
            groupToUpdate = if (!cache.loadedIds.contains(group.id)) {
                // first() needs at least one pending id; if that id matches no group,
                // groupToUpdate stays null and onLoad returns without building anything.
                cache.groups.firstOrNull { it.id == cache.loadedIds.first() }
            } else {
                group
            }
            
            groupToUpdate?.let {
                // Removing the claimed id under the lock keeps later listeners from picking the
                // same group.
                cache.loadedIds.remove(it.id)
            }
        }
        
        if (groupToUpdate == null) return
        
        val config = cache.adConfig
        val title = adView.title
        val iconUrl = adView.icon.toString()
        val story = Story2(
            "0",
            BuyNowSuccessCallback(null, null),
            7000L,
            adView.title,
            0,
            StoryType.Ad,
            null,
            null,
            null,
            null,
            ShareType.Disabled,
            null,
            null,
            null
        )
        val customData = adView.customData
        val layers = ArrayList<PeltedorLayerItem>()
        if (config != null) {
            val configLayers = config.layers
            if (configLayers != null) {
                // Copies of the configured layers, filled from the ad's custom data; layers nothing could be filled into are left out
                for (layer in configLayers.mapNotNull { it?.duplicate() }) {
                    val content = layer.content
                    // Value, name and key items use their text as the custom-data key: if
                    // customData maps "price" to "9.99", text "price" becomes "9.99" and the layer
                    // is kept; without that key the text stays as it was and the layer is dropped.
                    val filled = when (content) {
                        is ProductKindItem -> if (content.kind.ordinal == 2) {
                            // Kind items are looked up only when their kind has ordinal 2; any
                            // other kind is kept unchanged.
                            val replacement = customData[content.text ?: ""]
                            val found = replacement != null
                            content.text = (replacement ?: content.text) as String?
                            found
                        } else {
                            true
                        }
                        is ProductValueItem -> {
                            val replacement = customData[content.text]
                            val found = replacement != null
                            content.text = (replacement ?: content.text) as String
                            found
                        }
                        is ProductNameItem -> {
                            val replacement = customData[content.text]
                            val found = replacement != null
                            content.text = (replacement ?: content.text) as String
                            found
                        }
                        is ProductKeyItem -> {
                            val replacement = customData[content.text]
                            val found = replacement != null
                            content.text = (replacement ?: content.text) as String
                            found
                        }
                        is ProductAdItem -> {
                            // An ad item receives the loaded ad view and is always kept.
                            content.adView = adView
                            true
                        }
                        else -> false
                    }
                    if (filled) {
                        layers.add(layer)
                    }
                }
            }
        }
        // With no config or no configured layers, the story gets an empty layer list.
        story.media.layers = layers
        val newStoryGroup = StoryGroup2(
            "0",
            title,
            iconUrl,
            0,
            arrayListOf(story),
            null,
            StoryGroupType.Ad,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false
        )
        
        // The replaced pending group is passed first and the new ad group second.
        cache.groupUpdateCallback(groupToUpdate!!, newStoryGroup)
    }
}
