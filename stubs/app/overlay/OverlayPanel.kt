// Stand-in for the stories SDK's overlay panel type constant.
package app.overlay

object OverlayPanel {
    @JvmField
    val PANEL_TYPE = 3
}
