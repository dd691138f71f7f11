/*
 * Defers presenting one of several panels on owner, casting target to the type picked by index
 * only when invoked.
 */
package app.animation

import app.layers.OverlayActionBar

class QuizActionInvoker(
    val owner: PanelHost,
    val target: ActionBar,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        // Indexes 0 to 8 each pick a type, and any other value, negative ones included, falls
        // through to OverlayActionBar. Only indexes 3, 5 and 6 pass animate explicitly. A target
        // that doesn't match its index throws at the cast.
        when (this.index) {
            0 -> this.owner.present(this.target as ActionButton)

            1 -> this.owner.present(this.target as BuyNowSuccessCallback)

            2 -> this.owner.present(this.target as ExpandingPanel)

            3 -> this.owner.present(this.target as DeviceType, animate = false)

            4 -> this.owner.present(this.target as EmojiKeyboard)

            5 -> this.owner.present(this.target as CommentSheet, animate = false)

            6 -> this.owner.present(this.target as TipSheet, animate = true)

            7 -> this.owner.present(this.target as ShareSheet)

            8 -> this.owner.present(this.target as StoryLayerView)

            else -> this.owner.present(this.target as OverlayActionBar)
        }
    }
}
