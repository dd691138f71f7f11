// Stand-in for the stories SDK's base layer view under a renamed package: the callback told when the layer fails to load.
package animation

import android.content.Context
import android.widget.FrameLayout

open class LayerView(context: Context) : FrameLayout(context) {
    @get:JvmName("getOnLayerLoadFail\$peltedor_release")
    var onLayerLoadFail: () -> Unit = {}
}
