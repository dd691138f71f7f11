/*
 * Copies each edit of the text into the request's challengePrize, untrimmed, and then refreshes
 * the save button.
 */
package app.editgroup

import android.text.Editable
import android.text.TextWatcher
import com.pelmevio.screens.group.edit.EditGroupActivity

class DescriptionWatcher(
    private val activity: EditGroupActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(activity) {
            // This runs on every keystroke, so the request always holds the full current text.
            request.challengePrize = (s.toString())
            updateSaveButton()
        }
    }
}
