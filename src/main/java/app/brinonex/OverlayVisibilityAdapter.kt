/*
 * Forwards each overlay visibility change to the owner's onOverlayVisibilityChange.
 */
package app.brinonex

class OverlayVisibilityAdapter(val owner: PeltedorView2) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        owner.onOverlayVisibilityChange(visible)
    }
}
