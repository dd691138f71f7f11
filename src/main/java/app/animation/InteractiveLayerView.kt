/*
 * Holds the view-type constant 1 as a field that Java reads directly.
 */
package app.animation

object InteractiveLayerView {
    @JvmField
    val VIEW_TYPE = 1
}
