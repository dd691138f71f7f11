/*
 * Copies each edit of the name, trimmed, into the request.
 */
package app.editgroup

import android.text.Editable
import android.text.TextWatcher
import com.pelmevio.screens.group.edit.EditGroupActivity

class GroupNameWatcher(
    private val activity: EditGroupActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(activity) {
            // Unlike the other field editors, this one does not call updateSaveButton.
            request.groupName = (s.toString().trim())
        }
    }
}
