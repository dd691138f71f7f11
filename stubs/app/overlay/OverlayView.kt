// Stand-in for the stories SDK's overlay view type constant.
package app.overlay

object OverlayView {
    @JvmField
    val OVERLAY_TYPE = 2
}
