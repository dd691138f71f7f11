/*
 * On animation start, fills a gradient drawable with a fixed color and strokes it with the emoji
 * keyboard's border width and color. The other three callbacks do nothing, so the style is applied
 * once per start.
 */
package app.animation

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import app.model.LayerColorScheme
import app.theme.ColorToken
import kotlin.math.ceil

class StrokeColorListener(
    val drawable: GradientDrawable?,
    val color: Int,
    val owner: EmojiKeyboard
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (this.drawable != null) {
            this.drawable.setColor(this.color)
        }
        if (this.drawable != null) {
            // The border width is rounded up to whole pixels, so 1.2 becomes a 2 px stroke.
            val width = ceil(owner.borderWidth)
            val peltedorLayer = owner.peltedorLayer
            val layerColorScheme: LayerColorScheme? = peltedorLayer.borderColor
            // Without an explicit border color, fall back to a theme-dependent default.
            val strokeScheme = if (layerColorScheme == null) {
                (if (peltedorLayer.theme == "Dark") ColorToken.COLOR_424242 else ColorToken.COLOR_E0E0E0).toColorScheme()
            } else {
                layerColorScheme
            }
            this.drawable.setStroke(width.toInt(), strokeScheme.color)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
