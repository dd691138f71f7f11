// Stand-in for the stories SDK's overlay layer view under a renamed package; only its marker field is read.
package animation

object OverlayLayerView {
    @JvmField
    val initMarker: Int = 0
}
