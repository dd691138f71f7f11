/*
 * Opens a ShareDialog built from the current story's share URL and text (null when there is no
 * story), the owner's share config and tracker, with ShareDismissAction attached.
 */
package app.brinonex

import android.content.Context
import app.share.ShareDialog

class ShareDialogAction(val context: Context, val owner: PeltedorView2) : () -> Unit {
    override fun invoke() {
        val dialog = ShareDialog(
            owner.currentStory()?.shareUrl,
            owner.currentStory()?.shareText,
            context,
            owner.config.share,
            owner.peltedorTracker
        )
        dialog.onDismissListener = ShareDismissAction(owner)
        dialog.show()
    }
}
