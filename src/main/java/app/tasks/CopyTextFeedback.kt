/*
 * Shows copy feedback on a label: replaces its text with the localized copied message in the same
 * fixed colour, fades it out with a 300 duration argument, and passes onFinished as the fade-out's
 * callback.
 */
package app.tasks

import android.graphics.Color
import android.widget.TextView
import com.pelmevio.us.R
import localization.LocalizedStrings

class CopyTextFeedback(
    private val textView: TextView,
    private val helper: AnimationHelper,
    private val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val copiedText = LocalizedStrings.getString(helper.context, R.string.st_share_sheet_copied_text)
        textView.text = copiedText
        textView.setTextColor(Color.parseColor("#01EA85"))
        helper.fadeOut(textView, 300L) { onFinished() }
    }
}
