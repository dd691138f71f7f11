package app.chat.ui

import android.view.View

/**
 * Hands the row's link to the screen's link handler when the row is tapped.
 */
class LinkClickListener(private val onLink: (String) -> Unit, private val link: String) : View.OnClickListener {
    override fun onClick(view: View) {
        onLink(link)
    }
}
