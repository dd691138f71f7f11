package app.brinonex

/**
 * Once the share dialog is gone the story plays on.
 */
class ShareDismissAction(private val owner: PeltedorView2) : () -> Unit {
    override fun invoke() {
        owner.onOverlayVisibilityChange(false)
    }
}
