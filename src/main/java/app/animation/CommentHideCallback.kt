package app.animation

import android.view.View

// Closes the comment panel after a successful send if it is still shown.
internal class CommentHideCallback(private val commentLayer: CommentPanel) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Failed sends leave the panel open, and a panel that is already hidden is not hidden
        // again.
        if (isSuccess && commentLayer.commentView.visibility == View.VISIBLE) {
            commentLayer.hide()
        }
    }
}
