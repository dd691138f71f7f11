package app.animation

import android.content.Context
import android.widget.RelativeLayout

/** Creates a RelativeLayout with a transparent background. */
class TransparentLayoutFactory(private val ctx: Context) : () -> android.view.View {
    override fun invoke(): android.view.View {
        val rl = RelativeLayout(ctx)
        // Color 0 is fully transparent, so whatever lies beneath shows through.
        rl.setBackgroundColor(0)
        return rl
    }
}
