package app.chat.ui

import android.view.View

/**
 * Click on a message image: hands its URL on.
 */
class ImageClickListener(
    private val handler: (String) -> Unit,
    private val url: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        handler(url)
    }
}
